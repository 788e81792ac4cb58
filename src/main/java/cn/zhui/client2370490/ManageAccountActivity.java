package cn.zhui.client2370490;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account list: change user name, change password, log out, my information. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}

	/** Shows the screen's title (no screen here puts a button beside it). */
	public void setHeaderTitle(String title, View button) {
		setTitle(title);
	}
}
