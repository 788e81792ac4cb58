package unnamed;

import cn.zhui.client2370490.view.CommodityDetailPageView;

/**
 * Carries an unsuccessful ContentResult from the commodity load task onto the view's handler, then
 * passes it to the view's showStatus with the host activity.
 */
final class CommodityDetailResultRunnable implements Runnable {
	
	private CommodityDetailLoadTask parent;
	private ContentResult result;

	CommodityDetailResultRunnable(CommodityDetailLoadTask parent, ContentResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		parent.view.showStatus(CommodityDetailPageView.getHostActivity(parent.view), result);
	}
}
