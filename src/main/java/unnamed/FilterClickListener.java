/*
 * On a click, builds an action of type 232 with the parameter FilterType=0 and starts a
 * HistoryTask for it from the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        actionItem.params = "FilterType=0";
        new HistoryTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}
