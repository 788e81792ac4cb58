package unnamed;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable2
    implements Runnable {
    final LoginClickListener2 parent;

    LoginRunnable2(LoginClickListener2 loginclicklistener2)
    {
        parent = loginclicklistener2;
    }

    /**
     * Logs in with the phone number and code off the UI thread.
     */
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(parent.view);
            // Both inputs are URL-encoded as UTF-8, so characters such as & cannot split the
            // query.
            String s = URLEncoder.encode(WeShopLoginView.getPhoneInput(parent.view).getText().toString(), "UTF-8");
            String s1 = URLEncoder.encode(WeShopLoginView.getCodeInput(parent.view).getText().toString(), "UTF-8");
            String s2 = (new StringBuilder()).append(AppConfig.getBaseUrl(baseactivity, "")).append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.pageExtension).append("?phone=").append(s).append("&code=").append(s1).append(AppConfig.getCommonParams(baseactivity)).toString();
            LoginResult loginresult = new LoginResult(HttpClient.get(baseactivity, s2, 0, true, false));
            if(loginresult.status.success)
            {
                // The user info is stored in MyApplication before the success message is posted.
                MyApplication.userInfo = loginresult.userInfo;
                WeShopLoginView.getHandler(parent.view).post(new LoginSuccessRunnable(this, loginresult));
                return;
            } else
            {
            	WeShopLoginView.getHandler(parent.view).post((new LoginFailRunnable(this, loginresult)));
                return;
            }
        }
        catch(Exception exception)
        {
            // Network or parsing errors are logged and shown to the user.
            exception.printStackTrace();
            ActionDispatcher.showError(WeShopLoginView.getActivity(parent.view), exception.getMessage(), null);
        }
    }
}
