/*
 * Sends a product comment from the detail page. When the page's input check passes, it shows the
 * progress dialog and starts a background ProductCommentTask; when the check fails, nothing
 * happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class ProductCommentClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public ProductCommentClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v)
    {
        if (WeShopDetailPageView.checkInput(this.view)) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new ProductCommentTask(this)).start();
        }
    }
}
