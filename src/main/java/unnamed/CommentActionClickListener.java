package unnamed;

import android.view.View;

/** The action of the user's own comment: deletes it on a worker thread. */
final class CommentActionClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;

	CommentActionClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View v) {
		new Thread(new CommentActionTask(this)).start();
	}
}
