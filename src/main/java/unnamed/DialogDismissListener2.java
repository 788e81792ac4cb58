/*
 * Dialog button listener that dismisses the dialog whichever button was pressed; the cart view
 * given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeShopOrderCartView;

public final
class DialogDismissListener2 implements DialogInterface.OnClickListener {
    
    public DialogDismissListener2(WeShopOrderCartView cartView) {
    	
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		
	}
	
}
