/*
 * A click listener for the order-submit screen that passes the order info's action to
 * ActionDispatcher.dispatch with the screen's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

public final class OrderInfoClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;

    public OrderInfoClickListener(WeShopOrderSubmitView view) {
        this.submitView = view;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches the action of getOrderInfo(submitView), for the order info
        // row.
        ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(submitView),
                WeShopOrderSubmitView.getOrderInfo(submitView).action, null);
    }
}
