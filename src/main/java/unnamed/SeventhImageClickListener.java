/*
 * Passes index 5 to CommentImageClickListener, along with the adapter, intent and comment
 * unchanged.
 */
package unnamed;

import android.content.Intent;

/** Opens image 6 of the grid. */
final class SeventhImageClickListener extends CommentImageClickListener {
	SeventhImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 5);
	}
}
