package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.view.WeShopMyOrderView;

public final class OrderActivityResultListener implements ActivityResultListener {
    private WeShopMyOrderView view;

    public OrderActivityResultListener(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 60235 acts, whatever the request code: the list is cleared, the page is
        // set to 1 and loading starts again.
        if (resultCode == 60235) {
            WeShopMyOrderView.getItems(view).clear();
            WeShopMyOrderView.setPage(view, 1);
            new Thread(WeShopMyOrderView.getLoadTask(view)).start();
        }
    }
}
