/*
 * Posted to the detail view's handler by ProductCommentTask when the comment post's status is not
 * success.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopDetailPageView;

/**
 * Shows the server's status message from a failed post.
 */
final class ProductCommentFailureUpdater implements Runnable {
	private ProductCommentTask task;
	private ApiResult result;
	
	ProductCommentFailureUpdater(ProductCommentTask task, ApiResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() //显示错误信息
	{
		// The message is taken from result.status exactly as the server returned it.
		WeShopDetailPageView.showMessage(this.task.listener.view, WeShopDetailPageView.getActivity(this.task.listener.view), this.result.status.message);
	}
}
