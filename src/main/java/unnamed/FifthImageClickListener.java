/*
 * Opens the comment image at index 3 by passing that index to the shared image-click listener.
 */
package unnamed;

import android.content.Intent;

/** Opens image 4 of the grid. */
final class FifthImageClickListener extends CommentImageClickListener {
	FifthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 3);
	}
}
