/*
 * Opens the detail's pictures in a new BaseActivity. The pictures go in the "Pictures" extra, and
 * a new ActionItem with action type 200002 goes in the "ActionItem" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public PicturesClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
        ActionItem actionItem = new ActionItem();
        // This fixed action type is the only field set on the new item.
        actionItem.actionType = 200002;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
