/*
 * Passes index 4 to CommentImageClickListener, along with the adapter, intent and comment
 * unchanged.
 */
package unnamed;

import android.content.Intent;

/** Opens image 5 of the grid. */
final class SixthImageClickListener extends CommentImageClickListener {
	SixthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 4);
	}
}
