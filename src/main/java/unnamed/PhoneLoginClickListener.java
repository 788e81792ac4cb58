/*
 * On a tap, hides the soft keyboard of the code field and runs PhoneLoginRunnable on a new thread,
 * so its work stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopLoginView;

public final class PhoneLoginClickListener
    implements android.view.View.OnClickListener
{
    final WeShopLoginView view;
    
    public PhoneLoginClickListener(WeShopLoginView loginView)
    {
    	view = loginView;
    }

    public final void onClick(View v)
    {
    	WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
        (new Thread(new PhoneLoginRunnable(this))).start();
    }
}
