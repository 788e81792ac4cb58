/*
 * Implements LoadCallback: a reload request asks the commodity detail view to refresh its content
 * using its own host activity.
 */
package unnamed;

import cn.zhui.client2370490.view.CommodityDetailPageView;

public final class CommodityDetailContentCallback implements LoadCallback {
	
	private CommodityDetailPageView view;

	public CommodityDetailContentCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void reloadPage() {
		CommodityDetailPageView.refreshContent(view, CommodityDetailPageView.getHostActivity(view));
		return;
	}
}
