package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

/**
 * Hides the loading footer and shows the status message of the last load result.
 */
final class CommentLoadSuccessUpdater implements Runnable {
	private CommentLoadTask task;
	
	CommentLoadSuccessUpdater(CommentLoadTask task_)
	{
		this.task = task_;
	}
	
	@Override
	public final void run() //显示错误信息
	{
		WeShopCommentListView.getLoadingFooter(this.task.view).setVisibility(View.GONE);
		WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView.getActivity(this.task.view), WeShopCommentListView.getLoadResult(this.task.view).status.message);
	}
}
