/*
 * Shows a message-list load error through WeShopMessageLastListView.showLoadError, passing the
 * loader's list view, that view's activity and the text of the caught exception.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

final class LoadErrorToastRunnable implements Runnable {
    private LoadMessagesRunnable loader;
    private Exception error;

    LoadErrorToastRunnable(LoadMessagesRunnable loader, Exception exception) {
        this.loader = loader;
        this.error = exception;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showLoadError(this.loader.listView, WeShopMessageLastListView.getActivity(this.loader.listView), this.error.getMessage());
    }
}
