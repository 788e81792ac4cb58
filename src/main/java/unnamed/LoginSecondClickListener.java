/*
 * On click, builds an action with id 20, type 10 and the application's second login source id,
 * then hands it to ActionDispatcher with the login view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.view.WeShopLoginView;

public final
class LoginSecondClickListener implements View.OnClickListener {
    
    private WeShopLoginView loginView;
    
    public LoginSecondClickListener(WeShopLoginView loginView) {
    	
        this.loginView = loginView;
        
    }
    
	@Override
	public final void onClick(View v) {
		
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 20;
		actionItem.actionType = 10;
		actionItem.sourceId = MyApplication.secondLoginSourceId;
		
		ActionDispatcher.dispatch(WeShopLoginView.getActivity(loginView), actionItem, null);
		
	}
	
}
