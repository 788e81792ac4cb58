/*
 * Holds the five text views of the order summary row that OrderDetailAdapter fills.
 */
package unnamed;

import android.widget.TextView;

final class OrderSummaryViewHolder {
    TextView receiverView;
    TextView addressView;
    TextView phoneView;
    TextView totalView;
    TextView countView;

    OrderSummaryViewHolder(OrderDetailAdapter adapter) {
    }
}
