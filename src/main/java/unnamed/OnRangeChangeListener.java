package unnamed;

import android.widget.Toast;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OnRangeChangeListener implements QuantityChangeListener {
    private QuantityDialogOpener listener;

    OnRangeChangeListener(QuantityDialogOpener opener) {
        this.listener = opener;
    }

    @Override
    public final void onValueChanged(int position) {
        // The flag is set only when the new value differs from k(...). The value is stored even
        // when it exceeds stock; only a short toast (0 is LENGTH_SHORT) warns.
        if (position != WeShopOrderSubmitView.k(this.listener.submitView))
            WeShopOrderSubmitView.a(this.listener.submitView, true);
        WeShopOrderSubmitView.a(this.listener.submitView, position);
        if (position > WeShopOrderSubmitView.e(this.listener.submitView).stock)
            Toast.makeText(WeShopOrderSubmitView.a(this.listener.submitView), "库存不足", 0).show();
    }
}
