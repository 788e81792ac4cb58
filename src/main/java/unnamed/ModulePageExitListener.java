/*
 * Exit-button handler for the module page error dialog: it finishes the host activity, reached
 * through the error runnable and the load task that posted it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageExitListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable parent;

	ModulePageExitListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int w) {
		ModulePageView.getHostActivity(parent.parent.view).finish();
	}
}
