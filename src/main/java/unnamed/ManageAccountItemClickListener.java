/*
 * Turns a tap on the account-management list into a screen launch. Positions 0 to 3 follow the
 * order of the four labels built in ManageAccountView and open the change-name, change-password,
 * login and user-info activities.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.ChangePasswordActivity;
import cn.zhui.client2370490.ChangeUsernameActivity;
import cn.zhui.client2370490.LoginActivity;
import cn.zhui.client2370490.ManageAccountActivity;
import cn.zhui.client2370490.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener{
	
	/**
	 * Gives access to the activity used as the launch context.
	 */
	private ManageAccountView accountView;
	
	ManageAccountItemClickListener(ManageAccountView mAccountView, ManageAccountActivity a) {
		accountView = mAccountView;
	}
	
	 public final void onItemClick(AdapterView parent, View view,
             int position, long id) {
		 Intent intent = new Intent();
         // The position is matched against the label array order, so reordering that array in
         // ManageAccountView requires reordering these cases.
         switch (position) {
         case 0: {// 修改用户名
             intent.setClass(accountView.activity, ChangeUsernameActivity.class);
             break;
         }
         case 1: {// 修改密码
             intent.setClass(accountView.activity, ChangePasswordActivity.class);
             break;
         }
         case 2: {// 退出登录
             intent.setClass(accountView.activity, LoginActivity.class);
             break;
         }
         case 3: {// 用户个人信息
             intent.setClass(accountView.activity, UserInfoActivity.class);
             break;
         }
         }
         // Every target receives the isExtends extra set to true.
         intent.putExtra("isExtends", true);
         (accountView.activity).startActivity(intent);
	 }
}
