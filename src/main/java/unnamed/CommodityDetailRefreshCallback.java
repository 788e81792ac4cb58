package unnamed;

import cn.zhui.client2370490.view.CommodityDetailPageView;

/**
 * An ActionListener that passes the view's last stored detail result to the host activity's
 * showResult whenever its action fires.
 */
public final class CommodityDetailRefreshCallback implements ActionListener {
	
	private CommodityDetailPageView view;

	public CommodityDetailRefreshCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		CommodityDetailPageView.getHostActivity(view).showResult(CommodityDetailPageView.getDetailResult(view));
		return;
	}
}
