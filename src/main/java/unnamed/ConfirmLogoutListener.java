/*
 * Clears the session when the user confirms logout. It blanks the in-memory login string and the
 * "login" preferences, and resets "TSID" and "haveSend" in the shared preferences file. It then
 * sets the result code RESULT_FIRST_USER and closes the user info activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 退出确认按钮点击事件监听
 */
final class ConfirmLogoutListener implements DialogInterface.OnClickListener{
	/**
	 * 点击的监听
	 */
	private LogoutClickListener logoutListener;
	/**
	 * 构造器
	 * @param logoutListener 点击的监听
	 */
	ConfirmLogoutListener(LogoutClickListener logoutListener){
		super();
		this.logoutListener = logoutListener;
	}
	/**
	 * 点击确认时的事件监听方法
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id){
		AppConfig.loginString = "";
		// These are the same keys that RegRequestRunnable writes after a successful registration
		// and that UserInfoView reads when it builds its screen.
		SharedPreferences loginPreferences = this.logoutListener.infoView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		Editor loginEditor = loginPreferences.edit();
		loginEditor.putString("loginstr", "");
		loginEditor.putString("username", "");
		loginEditor.putString("password", "");
		loginEditor.commit();
		// The result is set before finish so that the activity which opened the user info screen
		// receives RESULT_FIRST_USER.
		this.logoutListener.infoView.activity.setResult(Activity.RESULT_FIRST_USER);
		SharedPreferences sharedPreferences = this.logoutListener.infoView.activity.getBaseContext().getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
		LoginStore loginStoreEntity = new LoginStore(sharedPreferences);
		loginStoreEntity.setString("TSID", "");
		//重置haveSend
		loginStoreEntity.setBoolean("haveSend", false);
		//销毁用户信息窗口
		this.logoutListener.infoView.activity.finish();
	}
}
