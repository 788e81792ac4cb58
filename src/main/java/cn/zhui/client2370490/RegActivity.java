package cn.zhui.client2370490;

import android.os.Bundle;
import android.view.View;

import unnamed.RegFormView;

/** The registration screen: its form registers an account, logs it in and returns OK. */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}

	/** Shows the screen's title (no screen here puts a button beside it). */
	public void setHeader(String title, View button) {
		setTitle(title);
	}
}
