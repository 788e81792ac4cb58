/*
 * Deletes the comment held by the parent click listener through the API. A success or failure
 * updater is then posted to the comment list view's handler, which makes the UI changes. If an
 * exception occurs, it is only printed and nothing is posted.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopCommentListView;

final class CommentActionTask implements Runnable {
	final CommentActionClickListener parent;
	
	CommentActionTask(CommentActionClickListener parent_)
	{
		this.parent = parent_;
	}
	
	@Override
	public final void run()
	{
        try {
            // The failure updater gets the whole result, so it can show why the delete was
            // refused.
            ContentResult result = ApiClient.deleteComment(this.parent.adapter.activity, this.parent.comment.id);
            if (!result.success) {
                WeShopCommentListView.getHandler(this.parent.adapter.view).post(new CommentActionFailureUpdater(this, result));
            } else {
                WeShopCommentListView.getHandler(this.parent.adapter.view).post(new CommentActionSuccessUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
