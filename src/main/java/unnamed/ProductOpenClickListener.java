/*
 * Dispatches the moreAction of the detail's comment info through ActionDispatcher, using the
 * page's activity; the detail and its comment info must be loaded before the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class ProductOpenClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ProductOpenClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).commentInfo.moreAction, null);
    }
}
