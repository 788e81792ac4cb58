/*
 * On a click, starts a ShareTask from the finish view's activity for action type 240. Its params
 * carry the stored user id as toUID, for example &toUID=42 for uid 42.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
    private long uid;
    private WeShopFinishView view;

    public ToUserClickListener(WeShopFinishView view, long uid) {
        this.view = view;
        this.uid = uid;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        actionItem.params = "&toUID=" + this.uid;
        new ShareTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
    }
}
