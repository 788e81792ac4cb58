/*
 * Handles a finished page load. It hides the loading footer, appends the page's items to the
 * shared comment list, and then either rebinds the existing adapter (for later pages) or creates
 * and sets a new one (for page 1). The busy flag is cleared at the end, which lets the scroll
 * listener request the next page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdater implements Runnable {
    private WeShopCommentListView view;

    public CommentListUpdater(WeShopCommentListView weShopCommentListView) {
        this.view = weShopCommentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getLoadingFooter(this.view).setVisibility(View.GONE);
        // An empty page changes nothing except the footer and the busy flag.
        if (WeShopCommentListView.getLoadResult(this.view).items.size() > 0) {
            Iterator it = WeShopCommentListView.getLoadResult(this.view).items.iterator();
            while (it.hasNext()) {
                WeShopCommentListView.getComments(this.view).add((CommentItem) it.next());
            }
            // For later pages, the adapter is taken from the list view, pointed at the accumulated
            // list and notified, so the scroll position is kept.
            if (WeShopCommentListView.getPage(this.view) > 1) {
                WeShopCommentListView.setAdapter(this.view, (CommentListAdapter) WeShopCommentListView.getListView(this.view).getAdapter());
                WeShopCommentListView.getAdapter(this.view).comments = WeShopCommentListView.getComments(this.view);
                WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
            } else {
                // For the first page, a new adapter is built over the comment list and set on the
                // list view.
                WeShopCommentListView.setAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getPagingState(this.view), WeShopCommentListView.getComments(this.view)));
                WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
            }
        }
        WeShopCommentListView.setLoading(this.view, false);
    }
}
