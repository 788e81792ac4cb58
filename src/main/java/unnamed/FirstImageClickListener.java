package unnamed;

import android.content.Intent;

/** Opens the lone image of a one-image comment. */
final class FirstImageClickListener extends CommentImageClickListener {
	FirstImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 0);
	}
}
