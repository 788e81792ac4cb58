/*
 * The confirm button handler of the quantity dialog built by QuantityDialogOpener. It closes that
 * dialog and may start OrderSubmitLoadTask on a new background thread.
 */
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
        // The dialog is dismissed first, so it closes even when no reload follows.
        WeShopOrderSubmitView.getQuantityDialog(this.listener.submitView).dismiss();
        // Loading starts only when isQuantityChanged(...) is true and getReceiverId(...), the value
        // SubmitOrderTask sends as ReceiverId, is positive.
        if (WeShopOrderSubmitView.isQuantityChanged(this.listener.submitView)) {
            if ((WeShopOrderSubmitView.getReceiverId(this.listener.submitView) != 0) && (WeShopOrderSubmitView.getReceiverId(this.listener.submitView) > 0))
                new Thread(new OrderSubmitLoadTask(this)).start();
        }
    }
}
