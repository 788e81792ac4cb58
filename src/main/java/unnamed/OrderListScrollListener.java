package unnamed;

import android.view.View;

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
                && (totalItemCount != WeShopMyOrderView.getLastTotal(this.view))) {
            WeShopMyOrderView.setLastTotal(this.view, totalItemCount);
            // Another load starts only while the page is below the page count and none is loading.
            if (WeShopMyOrderView.getPage(this.view) < WeShopMyOrderView.getPageCount(this.view) && !WeShopMyOrderView.isLoading(this.view)) {
                WeShopMyOrderView.nextPage(this.view);
                WeShopMyOrderView.getFooter(this.view).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadTask(this.view)).start();
            }
        }
    }
}
