/*
 * Passes index 0 to CommentImageClickListener, along with the adapter, intent and comment
 * unchanged.
 */
package unnamed;

import android.content.Intent;

/** Opens image 1 of the grid. */
final class SecondImageClickListener extends CommentImageClickListener {
	SecondImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 0);
	}
}
