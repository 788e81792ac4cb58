/*
 * Performs the login request on a worker thread and reports the outcome. run posts the
 * form-encoded password to the user-login page, with the user name and common parameters in the
 * address, then parses the reply as an ApiResult. On success, the login string is kept in
 * AppConfig and in the "login" preferences, and the activity finishes with RESULT_OK. A failed
 * status is handed to LoginFailedRunnable and any exception to LoginErrorRunnable, both posted on
 * the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2370490.LoginActivity;

import java.net.URLEncoder;

/**
 * 登录线程任务
 */
final class LoginRunnable implements Runnable {
    /**
     * 用户名
     */
	private String username;
	
	/**
	 * 密码
	 */
	private String password;
	
	/**
	 * 点击事件监听器
	 */
	final LoginClickListener listener;
	
	/**
	 * 构造函数
	 */
	LoginRunnable(LoginClickListener listener, String username, String password)
	{
		this.listener = listener;
		this.username = username;
		this.password = password;
	}
	
	/**
	 * 运行
	 */
	public final void run() {
		try {
			LoginActivity activity = listener.owner.activity;
			// 计算地址
			String requestUrl = AppConfig.getBaseUrl(activity, "");
			requestUrl += "/passport/UserLogin." + AppConfig.pageExtension;
			
			// URLEncoder form-encodes the name, so "a b@c" becomes "a+b%40c".
			requestUrl += "?u=" + URLEncoder.encode(username);
			requestUrl += AppConfig.getCommonParams(activity);
			// 生成业务类: the password goes in the body, not the address
			ApiResult result = new ApiResult(
					HttpClient.post(activity, requestUrl, "p=" + URLEncoder.encode(password), null));
			
			// 判断是否有错
			if (result.status.success)
			{
				// 登录成功
                AppConfig.loginString = result.loginString;
                
                SharedPreferences prefs = listener.owner.activity
                		.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The same login string is saved to preferences. commit writes synchronously on
                // this worker thread before the activity is finished.
                editor.putString("loginstr", result.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                
                // The result code is set before finishing so that the caller sees RESULT_OK.
                listener.owner.activity.setResult(Activity.RESULT_OK);
                // 成功关闭
                listener.owner.activity.finish();
			}
			else
			{
				// result error
				LoginActivity.getHandler(listener.owner.activity).post(new LoginFailedRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			// exception
			LoginActivity.getHandler(listener.owner.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
