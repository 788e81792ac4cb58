/*
 * When done is signalled, sets the finish view's activity result to 1, which the calling activity
 * receives when this one finishes.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopFinishView;

public final class FinishListener implements DoneListener {
    private WeShopFinishView view;

    public FinishListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onDone() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
