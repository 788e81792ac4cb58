package unnamed;

import cn.zhui.client2370490.view.WeShopCommentListView;

/**
 * Fetches the current page, 20 comments per page, for the action item's query. The view is marked
 * busy first.
 */
public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView weShopCommentListView) {
        this.view = weShopCommentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.setLoading(this.view, true); //忙碌状态
        try {
            WeShopCommentListView.setLoadResult(this.view, ApiClient.getComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).query, WeShopCommentListView.getPage(this.view), 20));
            if (!WeShopCommentListView.getLoadResult(this.view).status.success) {
                // A failed page after the first is asked for again by a later scroll.
                if (WeShopCommentListView.getPage(this.view) > 1) WeShopCommentListView.getPagingState(this.view).page--;
                WeShopCommentListView.setLoading(this.view, false);
            	WeShopCommentListView.getHandler(this.view).post(new CommentLoadSuccessUpdater(this));
            } else {
                WeShopCommentListView.showLoadedComments(this.view);
            }
        } catch (Exception e) {
            // On an exception the page is given back and the busy flag cleared, so a later scroll
            // loads it again, and the error is posted to the handler.
            if (WeShopCommentListView.getPage(this.view) > 1) WeShopCommentListView.getPagingState(this.view).page--;
            WeShopCommentListView.setLoading(this.view, false);
            WeShopCommentListView.getHandler(this.view).post(new CommentLoadFailureUpdater(this, e));
        }
    }
}
