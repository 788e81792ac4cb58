package unnamed;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

/** Shows the order info refetched for a new receiver region, or the server's error. */
final class OrderRefreshResultUpdater implements Runnable {
	private final OrderSubmitRefreshTask task;
	private final OrderSubmitResult result;

	OrderRefreshResultUpdater(OrderSubmitRefreshTask task, OrderSubmitResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		if (result.result.success) {
			WeShopOrderSubmitView.updateOrderInfo(task.listener.view, result);
		} else {
			WeShopOrderSubmitView.showErrorDialog(task.listener.view, WeShopOrderSubmitView.getActivity(task.listener.view), result.result.message);
		}
	}
}
