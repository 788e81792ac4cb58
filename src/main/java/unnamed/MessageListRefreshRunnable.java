package unnamed;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

import java.util.List;

public final class MessageListRefreshRunnable implements Runnable {
    private WeShopMessageLastListView listView;

    public MessageListRefreshRunnable(WeShopMessageLastListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.e(listView).setVisibility(8);
        // An empty result adds nothing and leaves the adapter untouched.
        if (WeShopMessageLastListView.i(listView).messages.size() > 0) {
            for (MessageItem item : (List<MessageItem>) WeShopMessageLastListView.i(listView).messages) {
                WeShopMessageLastListView.g(listView).add(item);
            }
            // Above 1, the adapter from l(...) must already exist and is only notified. Otherwise
            // a new adapter over the list from g(...) is created and attached.
            if (WeShopMessageLastListView.a(listView) > 1) {
                WeShopMessageLastListView.l(listView).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.a(listView,
                        new MessageListAdapter(listView, WeShopMessageLastListView.h(listView),
                                WeShopMessageLastListView.m(listView), WeShopMessageLastListView.g(listView)));
                WeShopMessageLastListView.n(listView).setAdapter(WeShopMessageLastListView.l(listView));
            }
        }
    }
}
