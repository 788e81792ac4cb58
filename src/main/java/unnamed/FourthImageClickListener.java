/*
 * Opens the comment image at index 2 by passing that index to the shared image-click listener.
 */
package unnamed;

import android.content.Intent;

/** Opens image 3 of the grid. */
final class FourthImageClickListener extends CommentImageClickListener {
	FourthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 2);
	}
}
