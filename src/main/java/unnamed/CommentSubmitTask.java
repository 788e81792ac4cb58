/*
 * Posts the text of the input field as a comment, on a background thread. A success or failure
 * updater is then posted to the list view's handler. The reply target is reset to zero unless the
 * input still contains the reply prefix. Exceptions are printed and passed to
 * ActionDispatcher.showError from this thread.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopCommentListView;

final class CommentSubmitTask implements Runnable {
	final CommentSubmitClickListener listener;
	
	CommentSubmitTask(CommentSubmitClickListener listener_)
	{
		this.listener = listener_;
	}
	
	@Override
	public final void run()
	{
        try {
        	// The query needs at least three '&'-separated key=value parts. E.g. "a=1&b=42&c=7"
        	// gives related id 42 and comment id 7. Malformed input throws and is shown as an error.
        	String[] params = this.listener.actionItem.query.split("&");
            final long relatedId = Long.parseLong(params[1].split("=")[1]);
            final long commentId = Long.parseLong(params[2].split("=")[1]);
            // 输入中不再包含回复前缀时清除回复目标
            if (WeShopCommentListView.getReplyPrefix(this.listener.view) == null || WeShopCommentListView.getInputEdit(this.listener.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.listener.view)) == -1) {
                WeShopCommentListView.setReplyId(this.listener.view, 0L);
                WeShopCommentListView.setReplyUserId(this.listener.view, 0L);
            }
            // The reply ids read here are either the ones the view set or the zeros set just
            // above.
            ApiResult result = ApiClient.postComment(WeShopCommentListView.getActivity(this.listener.view), relatedId, WeShopCommentListView.getInputEdit(this.listener.view).getText().toString(), WeShopCommentListView.getReplyId(this.listener.view), WeShopCommentListView.getReplyUserId(this.listener.view), commentId, "");
            if (result.status.success) {
                WeShopCommentListView.getHandler(this.listener.view).post(new CommentSubmitSuccessUpdater(this, result));
            } else {
                WeShopCommentListView.getHandler(this.listener.view).post(new CommentSubmitFailureUpdater(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or network exception ends up here, and its message goes to showError.
            ActionDispatcher.showError(WeShopCommentListView.getActivity(this.listener.view), e.getMessage(), null);
        }
	}
}
