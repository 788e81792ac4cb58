/*
 * A LoadCallback whose reload request goes straight to the module view's reload method.
 */
package unnamed;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageReloadCallback implements LoadCallback {
	
	private ModulePageView view;

	public ModulePageReloadCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void reloadPage() {
		ModulePageView.reload(view);
		return;
	}
}
