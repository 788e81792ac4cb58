package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView view;

    public OrderLoadTask(WeShopMyOrderView weShopMyOrderView) {
        this.view = weShopMyOrderView;
    }

    public final void run() {
        WeShopMyOrderView.a(this.view, true);
        try {
            // Requests 20 orders using the current action's params and b(...). A successful status
            // goes to l(...); any other status clears the flag and has its message posted through
            // k(...).
            WeShopMyOrderView.a(this.view, ApiClient.loadMyOrders(WeShopMyOrderView.h(this.view) , WeShopMyOrderView.h(this.view).currentAction.params, 20, WeShopMyOrderView.b(this.view)));
            if (WeShopMyOrderView.j(this.view).status.success) {
                WeShopMyOrderView.l(this.view);
                return;
            } else {
                WeShopMyOrderView.a(this.view, false);
                WeShopMyOrderView.k(this.view).post(new OrderLoadSuccessRunnable(this));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On exception the flag set above is cleared and the error message is posted.
            WeShopMyOrderView.a(this.view, false);
            WeShopMyOrderView.k(this.view).post(new OrderLoadErrorRunnable(this, e));
        }
    }
}
