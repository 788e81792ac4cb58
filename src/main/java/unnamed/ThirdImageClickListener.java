/*
 * Passes index 1 to CommentImageClickListener, along with the adapter, intent and comment
 * unchanged.
 */
package unnamed;

import android.content.Intent;

/** Opens image 2 of the grid. */
final class ThirdImageClickListener extends CommentImageClickListener {
	ThirdImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 1);
	}
}
