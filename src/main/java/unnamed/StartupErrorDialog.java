/*
 * Shows a start failure's exception message in a dialog on the monitor's activity. Retry gives
 * this object to LoadContentRetryListener, which reaches the monitor through the package-visible
 * field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;

/** The start's error: offers to load the home page again. */
final class StartupErrorDialog implements Runnable {
	final StartUpMonitorRunnable monitor;
	private final Exception error;

	StartupErrorDialog(StartUpMonitorRunnable monitor, Exception error) {
		this.monitor = monitor;
		this.error = error;
	}

	public final void run() {
		// Cancel has a null listener, so pressing it only closes the dialog.
		new AlertDialog.Builder(monitor.activity).setIcon(R.drawable.icon).setTitle(R.string.error)
				.setMessage(error.getMessage()).setPositiveButton(R.string.retry, new LoadContentRetryListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
