/*
 * Runs on the weibo view's handler after WeiboReplyTask sees a failed reply, passing the stored
 * result and its message to ActionDispatcher.showError.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

/** A reply was refused: shows the server's message. */
final class ReplyErrorPoster implements Runnable {
	private WeiboReplyTask task;
	private ContentResult result;

	ReplyErrorPoster(WeiboReplyTask task, ContentResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		ActionDispatcher.showError(WeiboDetailPageView.getActivity(task.view), result.message, result);
	}
}
