/*
 * Carries an unsuccessful ContentResult from the module page load task onto the view's result
 * handler, then passes it to the view's showStatus.
 */
package unnamed;

import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageResultRunnable implements Runnable {
	
	private ModulePageLoadTask parent;
	private ContentResult result;

	ModulePageResultRunnable(ModulePageLoadTask parent, ContentResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		parent.view.showStatus(ModulePageView.getHostActivity(parent.view), result);
	}
}
