/*
 * An ActionListener that refreshes the module view's list whenever its action fires.
 */
package unnamed;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageRefreshCallback implements ActionListener {
	
	private ModulePageView view;

	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		ModulePageView.refreshList(view);
		return;
	}
}
