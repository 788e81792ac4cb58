/*
 * When the login button is clicked, reads the trimmed user name and password. If both are
 * non-empty, it starts LoginRunnable on a new thread so the network login stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.LoginActivity;

/** 
 * 登录按钮的点击监听器
 */
final class LoginClickListener implements View.OnClickListener {
	/**
	 * 用户名单行编辑框
	 */
	private EditText usernameInput;
	
	/**
	 * 密码单行编辑框
	 */
	private EditText passwordInput;
	
	/**
	 * 窗体
	 */
	final LoginFormView owner;
	
	/**
	 * 构造函数
	 */
	LoginClickListener(LoginFormView form, LoginActivity activity, EditText username, EditText password)
	{
		// owner is kept so that LoginRunnable can reach the login activity through the form.
		owner = form;
		this.usernameInput = username;
		this.passwordInput = password;
	}

	public final void onClick(View v) {
		String userName = usernameInput.getText().toString().trim();
		String pwd = passwordInput.getText().toString().trim();

		// Input that is empty after trimming, such as all spaces, is ignored without feedback.
		if (userName != null && pwd != null && !userName.equals("") && !pwd.equals("")) {
			new Thread(new LoginRunnable(this, userName, pwd)).start();
		}
	}
}
