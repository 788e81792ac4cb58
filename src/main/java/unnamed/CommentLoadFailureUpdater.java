package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

/**
 * Hides the loading footer and shows the message of the exception that stopped the load.
 */
final class CommentLoadFailureUpdater implements Runnable {
	private CommentLoadTask task;
	private Exception error;
	
	CommentLoadFailureUpdater(CommentLoadTask task_, Exception error_)
	{
		this.task = task_;
		this.error = error_;
	}
	
	@Override
	public final void run()
	{
		WeShopCommentListView.getLoadingFooter(this.task.view).setVisibility(View.GONE);
		WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView.getActivity(this.task.view), this.error.getMessage());
	}
}
