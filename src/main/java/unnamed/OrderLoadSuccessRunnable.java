package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

final class OrderLoadSuccessRunnable implements Runnable {
    private OrderLoadTask task;

    OrderLoadSuccessRunnable(OrderLoadTask task) {
        this.task = task;
    }

    /**
     * Posted when the load status is not success; shows the server's status message.
     */
    public final void run() {
        WeShopMyOrderView.a(this.task.view, WeShopMyOrderView.h(this.task.view), WeShopMyOrderView.j(this.task.view).status.message);
    }
}
