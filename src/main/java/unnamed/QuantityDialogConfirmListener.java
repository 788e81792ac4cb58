package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class QuantityDialogConfirmListener implements View.OnClickListener {
    final QuantityDialogOpener listener;

    QuantityDialogConfirmListener(QuantityDialogOpener opener) {
        this.listener = opener;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.j(this.listener.submitView).dismiss();
        // Loading starts only when l(...) is true and g(...), the value SubmitOrderTask sends as
        // ReceiverId, is positive.
        if (WeShopOrderSubmitView.l(this.listener.submitView)) {
            if ((WeShopOrderSubmitView.g(this.listener.submitView) != 0) && (WeShopOrderSubmitView.g(this.listener.submitView) > 0))
                new Thread(new OrderSubmitLoadTask(this)).start();
        }
    }
}
