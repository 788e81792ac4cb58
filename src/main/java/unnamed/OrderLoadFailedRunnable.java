/*
 * Shows the status message of the latest order result as a load error. OrderLoadTask posts this
 * runnable when that result's status is not successful.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

final class OrderLoadFailedRunnable implements Runnable {
    private OrderLoadTask task;

    OrderLoadFailedRunnable(OrderLoadTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopMyOrderView.showLoadError(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getResult(this.task.view).status.message);
    }
}
