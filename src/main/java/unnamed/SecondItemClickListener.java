/*
 * Opens the detail page's second recommended product by dispatching its action. The
 * recommendations list must hold at least two items, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondItemClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ProductItem) WeShopDetailPageView.getDetail(this.view).recommendItems.get(1)).action, null);
    }
}
