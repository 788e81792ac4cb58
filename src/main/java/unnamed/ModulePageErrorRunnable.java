/*
 * Posted to the module view's error handler after a page load throws. It shows an alert with the
 * exception's message: its retry button restarts the load task, and its exit button finishes the
 * host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
	
	final ModulePageLoadTask parent;
	private Exception exception;

	ModulePageErrorRunnable(ModulePageLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	public final void run() {
		new AlertDialog.Builder(ModulePageView.getHostActivity(parent.view)).setIcon(R.drawable.alert_icon)
		.setTitle(R.string.alert_title).setMessage(exception.getMessage())
		.setPositiveButton(R.string.retry, new ModulePageRetryListener(this))
		.setNegativeButton(R.string.exit, new ModulePageExitListener(this)).show();
		return;
	}
}
