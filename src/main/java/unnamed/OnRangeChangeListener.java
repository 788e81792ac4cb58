package unnamed;

import android.widget.Toast;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OnRangeChangeListener implements QuantityChangeListener {
    private QuantityDialogOpener listener;

    OnRangeChangeListener(QuantityDialogOpener opener) {
        this.listener = opener;
    }

    @Override
    public final void onValueChanged(int quantity) {
        // The flag is set only when the new value differs from getOrderQuantity(...). The value is
        // stored even when it exceeds stock; only a short toast warns.
        if (quantity != WeShopOrderSubmitView.getOrderQuantity(this.listener.submitView))
            WeShopOrderSubmitView.setQuantityChanged(this.listener.submitView, true);
        WeShopOrderSubmitView.setQuantity(this.listener.submitView, quantity);
        if (quantity > WeShopOrderSubmitView.getProductInfo(this.listener.submitView).stock)
            Toast.makeText(WeShopOrderSubmitView.getActivity(this.listener.submitView), "库存不足", Toast.LENGTH_SHORT).show();
    }
}
