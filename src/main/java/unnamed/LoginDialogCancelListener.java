/*
 * Dialog button listener whose click handler is empty, so a press adds no action of its own; the
 * login view is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeShopLoginView;

public final
class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    
    public LoginDialogCancelListener(WeShopLoginView loginView) {
        
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
	
}
