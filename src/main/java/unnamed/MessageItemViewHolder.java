/*
 * Caches the five views of one message row so MessageListAdapter can fill a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

public final class MessageItemViewHolder {
    ImageView avatar;
    TextView title;
    TextView badge;
    TextView subtitle;
    TextView date;

    MessageItemViewHolder(WeShopMessageLastListView view) {
    }
}
