/*
 * Main-thread job posted by WeiboDetailLoadTask when the server rejects a load; it shows that
 * result through the page's showError.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
	private WeiboDetailLoadTask loadTask;
	private ContentResult result;
	
	WeiboDetailResultPoster(WeiboDetailLoadTask loadTask, ContentResult result) {
		this.loadTask = loadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		this.loadTask.view.showError(WeiboDetailPageView.getActivity(this.loadTask.view), this.result);
	}

}
