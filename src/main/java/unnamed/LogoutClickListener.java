/*
 * Opens one of two dialogs from the user info screen, depending on the login string captured at
 * construction. A non-empty string brings up a logout confirmation with ConfirmLogoutListener and
 * CancelLogoutListener. An empty one offers login, register or dismiss. Those dialog listeners
 * reach the activity through the package-visible infoView field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.UserInfoActivity;

/**
 * 退出按钮的点击事件监听器
 */
final class LogoutClickListener implements View.OnClickListener{
	/**
	 * 对应的用户信息窗体
	 */
	final UserInfoView infoView;
	/**
	 * 当前用户的登录信息
	 */
	private String loginInfo;
	/**
	 * 构造器
	 * @param infoView 用户信息窗体
	 * @param activity 用户信息主窗体
	 * @param loginInfo 当前用户的登录信息
	 */
	LogoutClickListener(UserInfoView infoView, UserInfoActivity activity, String loginInfo){
		super();
		this.infoView = infoView;
		this.loginInfo = loginInfo;
	}
	/**
	 * 监听方法
	 * @param view 被点击的视图
	 */
	@Override
	public final void onClick(View view){
		//如果当前已经登录
		if(!this.loginInfo.equals("")){
			// loginInfo is read once, when UserInfoView builds this listener, and is not re-read
			// from preferences on each tap.
			new AlertDialog.Builder(this.infoView.activity).setIcon(R.drawable.settings).setTitle(R.string.confirm_logout).setMessage(R.string.confirm_logout_do).setPositiveButton(R.string.confirm, new ConfirmLogoutListener(this)).setNegativeButton(R.string.cancel, new CancelLogoutListener(this)).show();
		//如果当前没有登录
		}else{
			new AlertDialog.Builder(this.infoView.activity).setIcon(R.drawable.settings).setTitle(R.string.confirm_login).setMessage(this.infoView.activity.getString(R.string.dialog_login_reg)).setPositiveButton(R.string.login, new LoginDialogListener(this)).setNeutralButton(R.string.reg, new RegisterDialogListener(this)).setNegativeButton(R.string.dismiss, new CancelLogoutListener(this)).show();
		}
	}
}
