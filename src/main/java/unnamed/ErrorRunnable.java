/*
 * Gets the connectivity service through the monitor's activity and shows a long connection-failure
 * toast when the device is offline; with a connected network it does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client2370490.R;

/** Posted as the start begins: says so when the device has no network. */
final class ErrorRunnable implements Runnable {
	private final StartUpMonitorRunnable monitor;

	ErrorRunnable(StartUpMonitorRunnable monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		ConnectivityManager cm = (ConnectivityManager) monitor.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so null counts as offline.
		if (info == null || !info.isConnected()) {
			Toast.makeText(monitor.activity, R.string.connect_fail, Toast.LENGTH_LONG).show();
		}
	}
}
