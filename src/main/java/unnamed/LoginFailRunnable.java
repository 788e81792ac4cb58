/*
 * Shows the status message of a login result in the login view. The view is reached through the
 * PhoneLoginRunnable and then the click listener that created it.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopLoginView;

final class LoginFailRunnable
    implements Runnable {

    LoginFailRunnable(PhoneLoginRunnable parent, LoginResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public final void run()
    {
        WeShopLoginView.showMessage(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.status.message);
    }

    private PhoneLoginRunnable parent;
    private LoginResult result;
}
