/*
 * Starts loading the next page of the latest-messages list when the user scrolls to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

public final class LoadMoreScrollListener
    implements OnListScrollListener {
    private WeShopMessageLastListView listView;

    public LoadMoreScrollListener(WeShopMessageLastListView view)
    {
        listView = view;
    }

    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // All four must hold: the list is longer than the screen, the last row is visible, pages
        // remain, and no load is running. With 20 rows and 8 visible, a firstVisibleItem of 12
        // gives 12 + 8 = 20, so a load starts. A list that fits on screen never triggers one.
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && WeShopMessageLastListView.getCurrentPage(listView) < WeShopMessageLastListView.getPageCount(listView) && !WeShopMessageLastListView.isLoading(listView))
        {
            // The flag is set before the thread starts, so a second scroll event does not start
            // another load.
            WeShopMessageLastListView.setLoading(listView, true);
            // The page is advanced before the load task reads it, so the task fetches the new page
            // number.
            WeShopMessageLastListView.incrementPage(listView);
            WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
            (new Thread(WeShopMessageLastListView.getLoadTask(listView))).start();
        }
    }
}
