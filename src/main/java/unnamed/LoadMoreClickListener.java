/*
 * Handles a tap on the footer row of the message history. It shows the footer's spinner and then
 * runs the history view's load task on a new thread, keeping that work off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

final class LoadMoreClickListener
    implements android.view.View.OnClickListener {

    LoadMoreClickListener(MessageHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        view.findViewById(R.id.load_progress).setVisibility(View.VISIBLE);
        // Called before the thread starts, so whatever it changes is already in place when the
        // load task begins.
        WeShopMessageHistroyListView.beginLoadMore(adapter.listView);
        (new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView))).start();
    }

    private MessageHistoryAdapter adapter;
}
