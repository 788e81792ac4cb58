/*
 * LoadCallback that reloads the detail page through WeiboDetailPageView.reloadPage with the page's
 * activity.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

public final class WeiboDetailPageChangeListener implements LoadCallback {
	private WeiboDetailPageView view;
	
	public WeiboDetailPageChangeListener(WeiboDetailPageView v) {
		this.view = v;
	}

	@Override
	public final void reloadPage() {
		WeiboDetailPageView.reloadPage(this.view, WeiboDetailPageView.getActivity(this.view));
	}

}
