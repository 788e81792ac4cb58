/*
 * Shows the message of a failed send-code result in the login view. SendCodeRunnable posts it
 * through the view's handler, so it runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopLoginView;

final class SendCodeResultRunnable
    implements Runnable {

    private SendCodeRunnable parent;
    private ContentResult result;

    SendCodeResultRunnable(SendCodeRunnable parent, ContentResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public final void run()
    {
        WeShopLoginView.showMessage(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.message);
    }
}
