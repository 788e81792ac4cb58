/*
 * Opens the detail page's first recommended product by dispatching its action through
 * ActionDispatcher. The recommendations list must hold at least one item when clicked, or get(0)
 * throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstItemClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ProductItem) WeShopDetailPageView.getDetail(this.view).recommendItems.get(0)).action, null);
    }
}
