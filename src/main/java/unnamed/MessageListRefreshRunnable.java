/*
 * Adds a newly loaded page of messages to the shared message list after hiding the loading footer.
 * The items are appended in result order behind any earlier pages. The display is then refreshed
 * through the adapter. The footer is hidden even when the page is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

public final class MessageListRefreshRunnable implements Runnable {
    private WeShopMessageLastListView listView;

    public MessageListRefreshRunnable(WeShopMessageLastListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.getFooterView(listView).setVisibility(View.GONE);
        // An empty result leaves both the shared list and the adapter untouched, so only the
        // footer changes.
        if (WeShopMessageLastListView.getMessageResult(listView).messages.size() > 0) {
            for (MessageItem item : WeShopMessageLastListView.getMessageResult(listView).messages) {
                // Items are appended rather than replacing the list, so earlier pages keep their
                // positions.
                WeShopMessageLastListView.getMessages(listView).add(item);
            }
            // Above 1, the adapter from getAdapter(...) must already exist and is only notified.
            // Otherwise a new adapter over the list from getMessages(...) is created and attached.
            if (WeShopMessageLastListView.getCurrentPage(listView) > 1) {
                WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.setAdapter(listView,
                        new MessageListAdapter(listView, WeShopMessageLastListView.getActivity(listView),
                                WeShopMessageLastListView.getListConfig(listView), WeShopMessageLastListView.getMessages(listView)));
                WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
            }
        }
    }
}
