/*
 * Groups the image, text and layout views of one comment row as package-visible fields, which
 * start null until other code assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.component.LayoutImageView;
import cn.zhui.client2370490.view.WeShopCommentListView;

/** The views of a comment row. */
final class CommentViewHolder {
	ImageView userImage;
	TextView userText;
	ImageView genderIcon;
	TextView timeText;
	TextView locationText;
	ImageView likeButton;
	TextView actionText;
	LayoutImageView imageLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
