/*
 * Handles the login button of the not-logged-in dialog. It opens LoginActivity with the
 * "isExtends" extra set to true, then finishes the user info activity, which it reaches through
 * the logout listener's infoView.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2370490.LoginActivity;

/**
 * 没有登录时登录按钮点击监听处理
 */
final class LoginDialogListener implements DialogInterface.OnClickListener{
	/**
	 * 对应的退出监听类
	 */
	private LogoutClickListener logoutListener;
	/**
	 * 构造器
	 * @param logoutListener 对应的退出监听类
	 */
	LoginDialogListener(LogoutClickListener logoutListener){
		super();
		this.logoutListener = logoutListener;
	}
	/**
	 * 点击登录按钮的监听方法
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id){
		//跳转到登录页面
		Intent intent = new Intent();
		intent.setClass(this.logoutListener.infoView.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		// finish runs right after startActivity, so the user info screen is not left behind the
		// login screen.
		this.logoutListener.infoView.activity.startActivity(intent);
		//销毁用户信息窗口
		this.logoutListener.infoView.activity.finish();
	}
}
