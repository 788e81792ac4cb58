/*
 * Sends a registration request off the UI thread. The URL is built from the base address, the page
 * extension, the encoded user name, the session parameters and the optional phone and email, and
 * the encoded password is posted as the body. The reply is parsed as an ApiResult. On success the
 * returned login string is stored in AppConfig and in the "login" preferences, RESULT_OK is set
 * and the registration activity is finished. Otherwise the status message is shown through
 * ActionDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.zhui.client2370490.RegActivity;

import java.net.URLEncoder;

/**
 * 注册请求的发送线程
 */
final class RegRequestRunnable implements Runnable{
	/**
	 * 对应的注册提交点击事件监听器
	 */
	private RegSubmitClickListener submitListener;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 密码
	 */
	private String password;
	/**
	 * 电话号码
	 */
	private String phone;
	/**
	 * 电子邮箱
	 */
	private String email;
	/**
	 * 构造器
	 * @param submitListener 对应的注册提交点击事件监听器
	 * @param userName 用户名
	 * @param password 密码
	 * @param phone 电话号码
	 * @param email 电子邮箱
	 */
	RegRequestRunnable(RegSubmitClickListener submitListener, String userName, String password, String phone, String email){
		super();
		this.submitListener = submitListener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	/**
	 * 请求发送线程
	 */
	@Override
	public final void run(){
		try{
			//注册主窗体
			RegActivity activity = this.submitListener.formView.activity;
			//获取应用程序的地址
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(this.userName) + AppConfig.getSessionParams(activity);
			//如果用户填写了电话号码
			if(this.phone != null && !this.phone.equals("")){
				// Phone and email are appended only when non-empty, so a blank field adds no
				// parameter at all rather than an empty one.
				url += "&UserPhone=" + URLEncoder.encode(this.phone);
			}
			//如果用户填写了电子邮箱
			if(this.email != null && !this.email.equals("")){
				url += "&UserEmail=" + URLEncoder.encode(this.email);
			}
			//执行HTTP请求，返回结果，并解析结果; the password goes in the body, not the address
			ApiResult apiResult = new ApiResult(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(this.password), null));
			//如果操作成功
			if(apiResult.status.success){
				//更改登录信息
				AppConfig.loginString = apiResult.value;
				SharedPreferences loginPreferences = this.submitListener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				Editor loginEditor = loginPreferences.edit();
				loginEditor.putString("loginstr", apiResult.value);
				loginEditor.putString("username", this.userName);
				// The password is saved as an empty string, so UserInfoView later shows its
				// empty-password text for a user who just registered.
				loginEditor.putString("password", "");
				loginEditor.commit();
				//通知注册主窗体注册成功
				this.submitListener.formView.activity.setResult(Activity.RESULT_OK);
				//完成，销毁注册主窗体
				this.submitListener.formView.activity.finish();
			}else{
				ActionDispatcher.showError(activity, apiResult.status.message, apiResult.status);
			}
		}catch(Exception exception){
			exception.printStackTrace();
			// Any exception, whether from building the URL, sending the request or parsing the
			// reply, ends here and is reported with its message.
			ActionDispatcher.showError(this.submitListener.formView.activity, exception.getMessage(), null);
		}
	}
}
