/*
 * Retry-button handler for the module page error dialog. It shows the loading dialog again, then
 * starts the view's load task on a new thread; the task dismisses the dialog when it succeeds or
 * throws.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
	
	private ModulePageErrorRunnable parent;

	ModulePageRetryListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int w) {
		ModulePageView.getLoadingDialog(parent.parent.view).show();
		new Thread(ModulePageView.getLoadTask(parent.parent.view)).start();
	}
}
