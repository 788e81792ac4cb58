/*
 * A second LoadCallback with the same behaviour: a reload request calls the module view's reload
 * method directly.
 */
package unnamed;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageReloadCallbackAlt implements LoadCallback {
	
	private ModulePageView view;

	public ModulePageReloadCallbackAlt(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void reloadPage() {
		ModulePageView.reload(view);
		return;
	}
}
