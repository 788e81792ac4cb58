package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

public final class OrderListScrollListener implements OnScrollEndListener {
    private WeShopMyOrderView view;

    public OrderListScrollListener(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int visibleItemCount, int firstVisibleItem, int totalItemCount) {
        // Parameters arrive as visible count, first visible, total. This fires when the last row
        // is visible (e.g. 5 + 15 == 20), and storing the total blocks repeats for the same
        // list.
        if ((firstVisibleItem < totalItemCount) && (visibleItemCount + firstVisibleItem == totalItemCount)
                && (totalItemCount != WeShopMyOrderView.a(this.view))) {
            WeShopMyOrderView.a(this.view, totalItemCount);
            // Another load starts only while b(...) is below c(...) and d(...) is false.
            if (WeShopMyOrderView.b(this.view) < WeShopMyOrderView.c(this.view) && !WeShopMyOrderView.d(this.view)) {
                WeShopMyOrderView.e(this.view);
                WeShopMyOrderView.f(this.view).setVisibility(0);
                new Thread(WeShopMyOrderView.g(this.view)).start();
            }
        }
    }
}
