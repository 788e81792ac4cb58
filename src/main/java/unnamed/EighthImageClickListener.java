/*
 * Opens the comment image at index 6 by passing that index to the shared image-click listener.
 */
package unnamed;

import android.content.Intent;

/** Opens image 7 of the grid. */
final class EighthImageClickListener extends CommentImageClickListener {
	EighthImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment) {
		super(adapter, intent, comment, 6);
	}
}
