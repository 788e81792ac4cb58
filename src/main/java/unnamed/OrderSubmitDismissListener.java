/*
 * Click handler that closes the order-submit page's quantity dialog, reached through the
 * QuantityDialogOpener it is given.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OrderSubmitDismissListener implements OnClickListener {
	private QuantityDialogOpener dialogHolder;

	OrderSubmitDismissListener(QuantityDialogOpener presenter) {
		this.dialogHolder = presenter;
	}

	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getQuantityDialog(this.dialogHolder.submitView).dismiss();  
	}

}
