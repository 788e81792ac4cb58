package unnamed;

import cn.zhui.client2370490.view.WeShopLoginView;

final class LoginSuccessRunnable
    implements Runnable {

    LoginSuccessRunnable(LoginRunnable2 loginrunnable2, LoginResult loginresult)
    {
        parent = loginrunnable2;
        result = loginresult;
    }

    /**
     * Shows the server's status message after a successful login, on the UI thread.
     */
    public final void run()
    {
        WeShopLoginView.showMessage(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.status.message);
    }

    private LoginRunnable2 parent;
    private LoginResult result;
}
