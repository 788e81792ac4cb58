/*
 * Runs after a tracking answer with a failed status and hands its message and status to
 * ActionDispatcher.showError on the logistic view's activity.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopLogisticView;

/** Shows why a tracking query failed. */
final class LogisticErrorRunnable implements Runnable {
	private final LogisticResultRunnable result;

	LogisticErrorRunnable(LogisticResultRunnable result) {
		this.result = result;
	}

	public final void run() {
		ActionDispatcher.showError(WeShopLogisticView.getActivity(result.parentTask.parentListener.logisticView), result.response.status.message, result.response.status);
	}
}
