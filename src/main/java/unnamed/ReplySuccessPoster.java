package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

/** A reply was taken: confirms it, empties the bar and loads the weibo again to list it. */
final class ReplySuccessPoster implements Runnable {
	private WeiboReplyTask task;

	ReplySuccessPoster(WeiboReplyTask task) {
		this.task = task;
	}

	public final void run() {
		ContentResult result = WeiboDetailPageView.getReplyResult(task.view).result;
		ActionDispatcher.showMessage(WeiboDetailPageView.getActivity(task.view), result.message, result);
		WeiboDetailPageView.clearReply(task.view);
		WeiboDetailPageView.reloadPage(task.view, WeiboDetailPageView.getActivity(task.view));
	}
}
