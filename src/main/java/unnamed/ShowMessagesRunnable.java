/*
 * Shows the status message of the message-list load result. The result is read from the list view
 * when this runs, not stored when it is posted.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

final class ShowMessagesRunnable
    implements Runnable {

    ShowMessagesRunnable(LoadMessagesRunnable parent)
    {
        this.parent = parent;
    }

    public final void run()
    {
        WeShopMessageLastListView.showMessage(parent.listView, WeShopMessageLastListView.getActivity(parent.listView), WeShopMessageLastListView.getMessageResult(parent.listView).status.message);
    }

    private LoadMessagesRunnable parent;
}
