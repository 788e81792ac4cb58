/*
 * Posted by SubmitOrderTask when the submit response reports failure. It passes that response's
 * status message to the submit view's error dialog.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class SubmitResultUpdater implements Runnable {
    private SubmitResult response;

    private SubmitOrderTask task;

    SubmitResultUpdater(SubmitOrderTask task,
            SubmitResult submitResult) {
        this.task = task;
        this.response = submitResult;
    }

    @Override
    public final void run() {
        WeShopOrderSubmitView.showErrorDialog(this.task.parent.submitView, WeShopOrderSubmitView.getActivity(this.task.parent.submitView), this.response.status.message);
    }
}
