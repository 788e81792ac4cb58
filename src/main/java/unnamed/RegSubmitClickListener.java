package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.RegActivity;

/**
 * 用户注册窗口的提交点击事件监听
 */
final class RegSubmitClickListener implements View.OnClickListener{
	/**
	 * 对应的注册表单视图
	 */
	final RegFormView formView;
	/**
	 * 用户名输入域
	 */
	private EditText userNameField;
	/**
	 * 密码输入域
	 */
	private EditText passwordField;
	/**
	 * 电话号码输入域
	 */
	private EditText phoneField;
	/**
	 * 电子邮箱输入域
	 */
	private EditText emailField;
	/**
	 * 构造器
	 * @param formView 注册表格视图
	 * @param activity 注册主窗体
	 * @param userNameField 用户名输入域
	 * @param passwordField 密码输入域
	 * @param phoneField 电话号码输入域
	 * @param emailField 电子邮箱输入域
	 */
	RegSubmitClickListener(RegFormView formView, RegActivity activity, EditText userNameField, EditText passwordField, EditText phoneField, EditText emailField){
		super();
		this.formView = formView;
		this.userNameField = userNameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.emailField = emailField;
	}
	/**
	 * 事件处理的监听方法
	 * @param view 被点击的视图
	 */
	@Override
	public final void onClick(View view){
		/**
		 * 处理用户输入的数据
		 */
		String userName = this.userNameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		//如果用户名和密码都有输入
		if(userName != null && password != null && !userName.equals("") && !password.equals("")){
			//向服务器发送注册请求
			Thread thread = new Thread(new RegRequestRunnable(this, userName, password, phone, email));
			thread.start();
		}
	}
}
