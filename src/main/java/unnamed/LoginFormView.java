/*
 * Builds the login form by inflating form_view_login into this layout. It wires the submit control
 * to a LoginClickListener that holds the user name and password fields, and sets the login title
 * in the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.LoginActivity;
import cn.zhui.client2370490.R;

/**
 * 用户登录窗口中的表单视图
 */
public final class LoginFormView extends RelativeLayout{
	/**
	 * 对应的主窗体 
	 */
	final LoginActivity activity;
	/**
	 * 构造器
	 * @param activity 对应的用户登录窗体
	 * @param context 环境对象
	 */
	public LoginFormView(LoginActivity activity, Context context){
		super(context);
		this.activity = activity;
		// Inflation must come before the findViewById calls below, because the fields exist only
		// once the layout is attached to this view.
		inflate(context, R.layout.form_view_login, this);
		EditText userNameField = (EditText) this.findViewById(R.id.username_field);
		EditText passwordField = (EditText) this.findViewById(R.id.password_field);
		TextView submitButton = (TextView) this.findViewById(R.id.login_submit);
		//登录按钮的点击事件监听绑定
		submitButton.setOnClickListener(new LoginClickListener(this, activity, userNameField, passwordField));
		//设置页面头部
		this.activity.setHeader(this.getResources().getString(R.string.dialog_login_title), null);
	}
}
