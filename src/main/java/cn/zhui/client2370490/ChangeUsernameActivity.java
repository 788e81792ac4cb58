package cn.zhui.client2370490;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.ChangeUsernameLayout;

/** Changes the logged-in user's name, given the password. */
public class ChangeUsernameActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameLayout(this, this));
	}

	/** Shows the screen's title (no screen here puts a button beside it). */
	public void showTitle(String title, View button) {
		setTitle(title);
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
