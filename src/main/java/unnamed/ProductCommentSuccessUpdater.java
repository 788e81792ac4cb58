/*
 * Runs after a product comment is posted. It clears the input, hides the keyboard, and adds the
 * returned comment to the front of the detail's latest-comments preview, then switches the page to
 * tab 0. When no preview list exists yet, a new list, a new adapter and a visible list view are
 * created for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopDetailPageView;

import java.util.ArrayList;

final class ProductCommentSuccessUpdater implements Runnable {
	private ProductCommentTask task;
	private ApiResult result;
	
	ProductCommentSuccessUpdater(ProductCommentTask task, ApiResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() //隐藏键盘
	{
		WeShopDetailPageView.getInputEdit(this.task.listener.view).setText("");
		WeShopDetailPageView.getInputMethodManager(this.task.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getInputEdit(this.task.listener.view).getWindowToken(), 0);
		WeShopDetailPageView.getInputEdit(this.task.listener.view).setBackgroundResource(R.drawable.input_bg);
		WeShopDetailPageView.getInputEdit(this.task.listener.view).clearFocus();
		if (WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments != null && WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.size() > 0) {
			// A list of one or two items gains an item, so it reaches at most three; for example,
			// a size of 2 becomes 3.
			if (WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.size() > 0 && WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.size() <= 2) {
				WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.add(0, this.result.comment);
				WeShopDetailPageView.getCommentAdapter(this.task.listener.view).notifyDataSetChanged();
			} else {
				// A longer list drops index 2 before the insert, so its size stays the same; for
				// example, [a, b, c] becomes [new, a, b].
				WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.remove(2);
				WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.add(0, this.result.comment);
				WeShopDetailPageView.getCommentAdapter(this.task.listener.view).notifyDataSetChanged();
			}
		} else {
			// A null or empty list is replaced by a new list, and the list view is shown.
			WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.task.listener.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments.add(this.result.comment);
			// The new adapter is a SearchHistoryAdapter over this same list, so the inserts in the
			// branches above only need notifyDataSetChanged.
			WeShopDetailPageView.setCommentAdapter(this.task.listener.view, new SearchHistoryAdapter(this.task.listener.view, WeShopDetailPageView.getDetail(this.task.listener.view).commentInfo.latestComments));
			WeShopDetailPageView.getCommentListView(this.task.listener.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.task.listener.view));
		}
		// Tab 0 is selected after every successful post, whichever branch ran.
		this.task.listener.view.setTab(0);
	}
}
