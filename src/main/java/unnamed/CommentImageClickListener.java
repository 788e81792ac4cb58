package unnamed;

import android.content.Intent;
import android.view.View;

/** Opens one image of a comment in the image dialog; the row's intent is shared by its images. */
class CommentImageClickListener implements View.OnClickListener {
	private final CommentListAdapter adapter;
	private final Intent intent;
	private final CommentItem comment;
	private final int index;

	CommentImageClickListener(CommentListAdapter adapter, Intent intent, CommentItem comment, int index) {
		this.adapter = adapter;
		this.intent = intent;
		this.comment = comment;
		this.index = index;
	}

	public final void onClick(View v) {
		intent.putExtra("ImageURL", comment.images.get(index));
		adapter.activity.startActivity(intent);
	}
}
