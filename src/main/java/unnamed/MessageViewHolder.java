/*
 * Keeps the title, avatar, content and button views of one chat bubble; MessageHistoryAdapter
 * stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

public final class MessageViewHolder {
	TextView title;
	ImageView avatar;
	TextView content;
	ImageView deleteButton;

	MessageViewHolder(WeShopMessageHistroyListView listView) {
	}
}
