/*
 * Holds the eight views of one product row so that OrderDetailAdapter can fill them on each bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemViewHolder {
    TextView title;
    TextView subtitle;
    TextView remark;
    TextView price;
    TextView quantity;
    ImageView image;
    TextView firstAction;
    TextView secondAction;

    OrderItemViewHolder(OrderDetailAdapter adapter) {
    }
}
