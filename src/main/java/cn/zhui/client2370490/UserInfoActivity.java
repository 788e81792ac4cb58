package cn.zhui.client2370490;

import android.os.Bundle;
import android.view.View;

import unnamed.UserInfoView;

/** The logged-in user's information, with log out (or log in / register when no one is). */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}

	/** Shows the screen's title (no screen here puts a button beside it). */
	public void setHeader(String title, View button) {
		setTitle(title);
	}
}
