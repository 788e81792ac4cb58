/*
 * Opens the buy-quantity dialog for the order-submit screen. On every tap, the view's quantity is
 * first reset to the product's buyCount. The first tap builds the dialog once and stores it on the
 * submit view. It then shows the stock and connects the range control to OnRangeChangeListener,
 * and the OK and cancel buttons to their listeners. Later taps only show the stored dialog again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.MyRange;
import cn.zhui.client2370490.view.WeShopOrderSubmitView;

public final class QuantityDialogOpener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public QuantityDialogOpener(WeShopOrderSubmitView view) {
        submitView = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.setQuantity(submitView, WeShopOrderSubmitView.getProductInfo(submitView).buyCount);
        // The dialog is built only while none is stored, so the listeners are wired once and
        // reused on every later opening.
        if (WeShopOrderSubmitView.getQuantityDialog(submitView) == null) {
            WeShopOrderSubmitView.setQuantityDialog(submitView, new Dialog(WeShopOrderSubmitView.getActivity(submitView)));
            WeShopOrderSubmitView.getQuantityDialog(submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getQuantityDialog(submitView).setContentView(R.layout.weshop_order_submit_qty_dialog);
            WeShopOrderSubmitView.getQuantityDialog(submitView).show();
            ((TextView)WeShopOrderSubmitView.getQuantityDialog(submitView).findViewById(R.id.buy_number)).setText("" + WeShopOrderSubmitView.getProductInfo(submitView).stock);
            MyRange myRange = new MyRange(WeShopOrderSubmitView.getActivity(submitView));
            myRange = (MyRange)WeShopOrderSubmitView.getQuantityDialog(submitView).findViewById(R.id.buy_range);
            // The range starts at the product's buyCount, and setMax passes the stock value to the
            // control.
            myRange.setCount(WeShopOrderSubmitView.getProductInfo(submitView).buyCount);
            myRange.setMax(WeShopOrderSubmitView.getProductInfo(submitView).stock);
            myRange.setOnChange(new OnRangeChangeListener(this));
            WeShopOrderSubmitView.getQuantityDialog(submitView).findViewById(R.id.buy_ok).setOnClickListener(new QuantityDialogConfirmListener(this));
            WeShopOrderSubmitView.getQuantityDialog(submitView).findViewById(R.id.buy_cancel).setOnClickListener(new OrderSubmitDismissListener(this));
        } else {
            WeShopOrderSubmitView.getQuantityDialog(submitView).show();
        }
    }
}
