/*
 * Signs a user in by phone number and verification code. It reads both inputs from the login view,
 * sends them to the WsUserLoginByPhone endpoint with the common parameters, and parses the answer
 * as a LoginResult. On success it stores the user info and posts LoginSuccessRunnable to the
 * view's handler; otherwise it posts LoginFailRunnable. Any exception is shown through
 * ActionDispatcher.showError.
 */
package unnamed;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneLoginRunnable
    implements Runnable {
    final PhoneLoginClickListener parent;

    PhoneLoginRunnable(PhoneLoginClickListener listener)
    {
        parent = listener;
    }

    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(parent.view);
            // Both inputs are URL-encoded so that characters such as '&' or spaces in them cannot
            // split or corrupt the query string.
            String phone = URLEncoder.encode(WeShopLoginView.getPhoneInput(parent.view).getText().toString(), "UTF-8");
            String code = URLEncoder.encode(WeShopLoginView.getCodeInput(parent.view).getText().toString(), "UTF-8");
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.pageExtension).append("?phone=").append(phone).append("&code=").append(code).append(AppConfig.getCommonParams(activity)).toString();
            LoginResult result = new LoginResult(HttpClient.get(activity, url, 0, true, false));
            if(result.status.success)
            {
                // The user info is stored before the post, so it is already in place when
                // LoginSuccessRunnable runs on the handler.
                MyApplication.userInfo = result.userInfo;
                WeShopLoginView.getHandler(parent.view).post(new LoginSuccessRunnable(this, result));
                return;
            } else
            {
            	WeShopLoginView.getHandler(parent.view).post(new LoginFailRunnable(this, result));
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
