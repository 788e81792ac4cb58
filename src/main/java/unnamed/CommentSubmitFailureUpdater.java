/*
 * Shows the status message of a refused comment post, through the comment list view that the
 * task's listener holds.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopCommentListView;

final class CommentSubmitFailureUpdater implements Runnable {
	private CommentSubmitTask task;
	private ApiResult result;
	
	CommentSubmitFailureUpdater(CommentSubmitTask task_, ApiResult result_)
	{
		this.task = task_;
		this.result = result_;
	}
	
	@Override
	public final void run()
	{
		WeShopCommentListView.showMessage(this.task.listener.view, WeShopCommentListView.getActivity(this.task.listener.view), this.result.status.message);
	}
}
