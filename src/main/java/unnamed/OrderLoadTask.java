package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView view;

    public OrderLoadTask(WeShopMyOrderView weShopMyOrderView) {
        this.view = weShopMyOrderView;
    }

    public final void run() {
        WeShopMyOrderView.setLoading(this.view, true);
        try {
            // Requests 20 orders using the current action's params and the page. A successful status
            // goes to showPage(...); any other status clears the flag and has its message posted through
            // the handler.
            WeShopMyOrderView.setResult(this.view, ApiClient.loadMyOrders(WeShopMyOrderView.getActivity(this.view) , WeShopMyOrderView.getActivity(this.view).currentAction.params, 20, WeShopMyOrderView.getPage(this.view)));
            if (WeShopMyOrderView.getResult(this.view).status.success) {
                WeShopMyOrderView.showPage(this.view);
                return;
            } else {
                WeShopMyOrderView.setLoading(this.view, false);
                WeShopMyOrderView.getHandler(this.view).post(new OrderLoadFailedRunnable(this));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On exception the flag set above is cleared and the error message is posted.
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.getHandler(this.view).post(new OrderLoadErrorRunnable(this, e));
        }
    }
}
