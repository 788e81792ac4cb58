/*
 * Shows the server's message for a refused delete through WeShopCommentListView.showMessage, using
 * the view and activity held by the task's parent adapter.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopCommentListView;

/** The delete was refused: shows the server's message. */
final class CommentActionFailureUpdater implements Runnable {
	private CommentActionTask task;
	private ContentResult result;

	CommentActionFailureUpdater(CommentActionTask task, ContentResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopCommentListView.showMessage(task.parent.adapter.view, task.parent.adapter.activity, result.message);
	}
}
