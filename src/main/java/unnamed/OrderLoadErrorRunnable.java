/*
 * Shows an order-list load error for the task's view using the caught exception's message.
 * OrderLoadTask posts this runnable through the view's handler when the request throws.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
    private OrderLoadTask task;
    private Exception error;

    OrderLoadErrorRunnable(OrderLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        WeShopMyOrderView.showLoadError(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.error.getMessage());
    }
}
