/*
 * Starts a background thread that posts the comment typed in the comment list view. The ids are
 * taken from the given action item's query. Each click starts a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

public final class CommentSubmitClickListener implements View.OnClickListener {
    final WeShopCommentListView view;
    final ActionItem actionItem;

    public CommentSubmitClickListener(WeShopCommentListView weShopCommentListView, ActionItem actionItem) {
        this.view = weShopCommentListView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new CommentSubmitTask(this)).start();
    }
}
