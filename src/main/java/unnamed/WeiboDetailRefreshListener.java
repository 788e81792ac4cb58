/*
 * Action handler that passes the page activity the detail last stored on the page, which
 * WeiboDetailLoadTask sets.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements ActionListener {
	private WeiboDetailPageView view;
	
	public WeiboDetailRefreshListener(WeiboDetailPageView v) {
		this.view = v;
	}

	@Override
	public final void onAction() {
		WeiboDetailPageView.getActivity(this.view).updateDetail(WeiboDetailPageView.getDetail(this.view));
	}

}
