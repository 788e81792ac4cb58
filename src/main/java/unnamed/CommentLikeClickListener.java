package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

/** The reply button of a comment row: the next comment posted replies to this comment. */
final class CommentLikeClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;

	CommentLikeClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View v) {
		WeShopCommentListView.replyTo(adapter.view, comment);
	}
}
