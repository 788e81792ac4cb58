/*
 * Runs after a comment post succeeds. It hides the keyboard, clears and resets the input field,
 * and puts the returned comment at the top of the shared comment list before notifying the
 * adapter.
 */
package unnamed;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopCommentListView;

final class CommentSubmitSuccessUpdater implements Runnable {
	private CommentSubmitTask task;
	private ApiResult result;
	
	CommentSubmitSuccessUpdater(CommentSubmitTask task_, ApiResult result_)
	{
		this.task = task_;
		this.result = result_;
	}
	
	@Override
	public final void run()
	{
		// The keyboard is hidden through the input's window token, before the field is cleared and
		// loses focus.
		WeShopCommentListView.getInputMethodManager(this.task.listener.view).hideSoftInputFromWindow(WeShopCommentListView.getInputEdit(this.task.listener.view).getWindowToken(), 0);
		WeShopCommentListView.getInputEdit(this.task.listener.view).setText("");
		WeShopCommentListView.getInputEdit(this.task.listener.view).setBackgroundResource(R.drawable.input_bg);
		WeShopCommentListView.getInputEdit(this.task.listener.view).clearFocus();
		// Inserting at index 0 shows the new comment first; the adapter reads this same list, so a
		// notify is enough to redraw it.
		WeShopCommentListView.getComments(this.task.listener.view).add(0, this.result.comment);
        WeShopCommentListView.getAdapter(this.task.listener.view).notifyDataSetChanged();
	}
}
