package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

public final class CommentScrollListener implements OnListScrollListener {
    private WeShopCommentListView view;

    public CommentScrollListener(WeShopCommentListView weShopCommentListView) {
        this.view = weShopCommentListView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list overflows, its last row is visible, and this bottom position
        // was not already handled, so one scroll end triggers at most one load.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopCommentListView.getLastVisibleIndex(this.view)) {
            WeShopCommentListView.setLastVisibleIndex(this.view, firstVisibleItem);
            // A page is fetched only if more pages remain and no load is running; the busy flag is
            // set before the thread starts. Visibility 0 is VISIBLE for the footer.
            if (WeShopCommentListView.getPage(this.view) < WeShopCommentListView.getPageCount(this.view) && !WeShopCommentListView.isLoading(this.view)) {
                WeShopCommentListView.setLoading(this.view, true);
                WeShopCommentListView.nextPage(this.view);
                WeShopCommentListView.getLoadingFooter(this.view).setVisibility(View.VISIBLE);
                new Thread(WeShopCommentListView.getLoadTask(this.view)).start();
            }
        }
    }
}
