/*
 * Sets the finish view's activity result to 1 only when the reported code is 4; any other code
 * leaves the result as it was.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopFinishView;

public final class FinishResultListener implements ResultCodeListener {
    private WeShopFinishView view;

    public FinishResultListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onResult(int resultCode) {
        if (resultCode == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
