/*
 * Handles a click on the ninth image of a comment's grid by passing the zero-based index 7 to
 * CommentImageClickListener.
 */
package unnamed;

import android.content.Intent;

/** Opens image 8 of the grid. */
final class NinthImageClickListener extends CommentImageClickListener {
	NinthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 7);
	}
}
