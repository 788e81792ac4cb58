/*
 * Builds the user info screen from the "login" preferences. It shows the stored user name and
 * password, with a placeholder text in place of an empty password, and wires the bottom control to
 * a LogoutClickListener. The login string read here decides both that control's label and which
 * dialog the listener opens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.UserInfoActivity;

/**
 * 用户信息窗体
 */
public final class UserInfoView extends RelativeLayout{
	/**
	 * 对应的主窗体
	 */
	final UserInfoActivity activity;
	/**
	 * 构造器
	 * @param activity 对应的主窗体
	 * @param context 环境对象
	 */
	public UserInfoView(UserInfoActivity activity, Context context){
		super(context);
		this.activity = activity;
		inflate(context, R.layout.form_view_userinfo, this);
		this.activity.setHeader(this.getResources().getString(R.string.dialog_userinfo_title), null);
		SharedPreferences loginPreferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String userName = loginPreferences.getString("username", "");
		String password = loginPreferences.getString("password", "");
		TextView userNameInfoField = (TextView) this.findViewById(R.id.username_info_field);
		userNameInfoField.setText(this.activity.getString(R.string.userinfo_username) + "：" + userName);
		TextView passwordInfoField = (TextView) this.findViewById(R.id.password_info_field);
		if("".equals(password)){
			password = this.activity.getString(R.string.userinfo_empty_password);
		}
		passwordInfoField.setText(this.activity.getString(R.string.userinfo_password) + "：" + password);
		TextView logoutButton = (TextView) this.findViewById(R.id.logout_field);
		// An empty login string relabels the control as login. A non-empty one keeps the label
		// from the layout and makes a tap ask for logout confirmation.
		String loginString = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		if(loginString.equals("")){
			logoutButton.setText(this.getResources().getString(R.string.userinfo_login));
		}
		logoutButton.setOnClickListener(new LogoutClickListener(this, activity, loginString));
	}
}
