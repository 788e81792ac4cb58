package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
	
	final ModulePageLoadTask parent;
	private Exception exception;

	ModulePageErrorRunnable(ModulePageLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	/**
	 * Offers retry or exit after a failed load. The exception message is shown as is and may be
	 * null.
	 */
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getHostActivity(parent.view)).setIcon(2130837650)
		.setTitle(2131165222).setMessage(exception.getMessage())
		.setPositiveButton(2131165221, new ModulePageRetryListener(this))
		.setNegativeButton(2131165270, new ModulePageExitListener(this)).show();
		return;
	}
}
