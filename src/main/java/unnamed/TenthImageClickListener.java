/*
 * Passes index 8 to CommentImageClickListener, along with the adapter, intent and comment
 * unchanged.
 */
package unnamed;

import android.content.Intent;

/** Opens image 9 of the grid. */
final class TenthImageClickListener extends CommentImageClickListener {
	TenthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 8);
	}
}
