package cn.zhui.client2370490;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.LoginFormView;

/** The login screen: its form logs in, stores the login string and returns OK. */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginFormView(this, this));
	}

	/** Shows the screen's title (no screen here puts a button beside it). */
	public void setHeader(String title, View button) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
