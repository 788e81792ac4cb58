/*
 * Per-row cache of the five text views of an address row; the constructor ignores the screen
 * passed in.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2370490.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
    TextView postcodeView;
    TextView phoneView;
    TextView cityView;
    TextView addressView;
    TextView defaultView;
	
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
		
	}
}
