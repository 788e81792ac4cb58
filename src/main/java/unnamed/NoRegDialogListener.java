package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;

/** With no login and no automatic registration: asks to log in or to register. */
final class NoRegDialogListener implements Runnable {
	final StartUpMonitorRunnable monitor;

	NoRegDialogListener(StartUpMonitorRunnable monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		new AlertDialog.Builder(monitor.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title)
				.setMessage(R.string.dialog_login_reg).setCancelable(false)
				.setPositiveButton(R.string.login, new StartLoginDialogListener(this))
				.setNegativeButton(R.string.reg, new StartRegDialogListener(this)).show();
	}
}
