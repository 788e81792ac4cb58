/*
 * Opens ShareActivity for the current product. The extras are its title, the first image URL when
 * the product has images, a fixed "description" text and the page's action item. With no images,
 * the "ImageURL" extra is left out rather than set to null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.ShareActivity;
import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class ProductShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ProductShareClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).product.title);
        // Only the first image is shared; a product with an empty image list still opens the share
        // screen.
        if (WeShopDetailPageView.getDetail(this.view).product.imageUrls.size() > 0) {
            intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.view).product.imageUrls.get(0));
        }
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
