/*
 * Requests a login code for the entered phone number on a background thread. It builds the
 * WsUserLoginSendPhoneCode URL with the phone number and the common parameters, fetches it, and
 * reads the StatusInfo field into a ContentResult.
 */
package unnamed;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable
    implements Runnable {

	final SendCodeClickListener parent;

    SendCodeRunnable(SendCodeClickListener listener)
    {
        parent = listener;
    }

    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(parent.view);
            // UTF-8 URL encoding keeps characters such as + or spaces from breaking the query
            // string.
            String phone = URLEncoder.encode(WeShopLoginView.getPhoneInput(parent.view).getText().toString(), "UTF-8");
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/weshop/login/WsUserLoginSendPhoneCode.").append(AppConfig.pageExtension).append("?phone=").append(phone).append(AppConfig.getCommonParams(activity)).toString();
            ContentResult result = new ContentResult(new HttpResponse(HttpClient.get(activity, url, 0, true, false)).getField("StatusInfo"));
            // Only a failure is reported to the user. A success shows nothing here, and exceptions
            // are logged and shown.
            if(!result.success)
            {
            	// Posted through the view's handler, because this background thread must not touch
            	// views.
            	WeShopLoginView.getHandler(parent.view).post(new SendCodeResultRunnable(this, result));
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            ActionDispatcher.showError(WeShopLoginView.getActivity(parent.view), exception.getMessage(), null);
        }
    }
}
