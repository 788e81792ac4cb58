package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopLoginView;

public final class LoginClickListener2
    implements android.view.View.OnClickListener
{
    final WeShopLoginView view;
    
    public LoginClickListener2(WeShopLoginView weshoploginview)
    {
    	view = weshoploginview;
    }

    public final void onClick(View view1)
    {
    	// Hides the keyboard, then runs the login request on a background thread.
    	WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
        (new Thread(new LoginRunnable2(this))).start();
    }
}
