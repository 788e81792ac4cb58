/*
 * Recomputes the price label whenever the quantity picker changes: the currency symbol, then
 * quantity times unit price with two decimals. For example, 3 at 4.5 shows the symbol followed by
 * "13.50".
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class QuantityListener implements QuantityChangeListener {
    private WeShopDetailPageView view;

    public QuantityListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onValueChanged(int quantity) {
        // The argument is ignored; the picker's current quantity is read instead.
        WeShopDetailPageView.getPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).product.price.currencySymbol + String.format("%.2f", WeShopDetailPageView.getQuantityPicker(this.view).getQuantity() * WeShopDetailPageView.getUnitPrice(this.view)));
    }
}
