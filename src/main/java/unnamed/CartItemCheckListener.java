/*
 * Toggles a cart item's check state when its icon is clicked, and passes the new state on to each
 * following item that has a product. The cascade stops at the first item whose product is null, or
 * at the end of the list. For each cascaded item the cart view's running total changes by price
 * times quantity. Unchecking subtracts every cascaded item, while checking adds only the items
 * that were not already checked. The select-all icon, the selection, the total text and the list
 * are then refreshed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopCartView;

final class CartItemCheckListener implements View.OnClickListener {
	private CartAdapter adapter;
	/**
	 * Index of the clicked item in adapter.items; the cascade starts at the next index.
	 */
	private int position;
	
	CartItemCheckListener(CartAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
	      int i;
	      // The clicked item's own amount never changes the total; only the items after it do.
	      if (((CartItem)this.adapter.items.get(this.position)).checked) //当前已选中：取消选中该组及其后的商品
	      {
	        this.adapter.cartView.checkedStates.put(this.position, false);
	        ((CartItem)this.adapter.items.get(this.position)).checked = false;
	        // For example, with items [group, A, B, item with null product, C], clicking position
	        // 0 touches A and B and stops before the null-product item.
	        for (i = position + 1; (i < this.adapter.getCount()) && (((CartItem)this.adapter.items.get(i)).product != null); i++)
	        {
	          // The price is a string that is parsed on each step; for example, "12.50" with
	          // quantity 2 takes 25.0 off the total.
	          WeShopCartView.setTotalPrice(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.cartView).doubleValue() - Double.parseDouble(((CartItem)this.adapter.items.get(i)).product.price) * ((CartItem)this.adapter.items.get(i)).quantity));
	          this.adapter.cartView.checkedStates.put(i, false);
	          ((CartItem)this.adapter.items.get(i)).checked = false;
	        }
	        WeShopCartView.getSelectAllIcon(this.adapter.cartView).setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.select_all_off));
	      }
	      else //当前未选中：选中该组及其后的商品
	      {
	        this.adapter.cartView.checkedStates.put(this.position, true);
	        ((CartItem)this.adapter.items.get(this.position)).checked = true;
	        for (i = position + 1; (i < this.adapter.getCount()) && (((CartItem)this.adapter.items.get(i)).product != null); i++)
	        {
	          // Items that are already checked are left out of the sum, so they are not counted
	          // twice, but their state is still set to checked.
	          if (!((CartItem)this.adapter.items.get(i)).checked) WeShopCartView.setTotalPrice(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.cartView).doubleValue() + Double.parseDouble(((CartItem)this.adapter.items.get(i)).product.price) * ((CartItem)this.adapter.items.get(i)).quantity));
	          this.adapter.cartView.checkedStates.put(i, true);
	          ((CartItem)this.adapter.items.get(i)).checked = true;
	        }
	        // The select-all icon is switched on only when the cart view reports that every item
	        // is selected; otherwise it is left as it was.
	        if (WeShopCartView.isAllSelected(this.adapter.cartView)) WeShopCartView.getSelectAllIcon(adapter.cartView).setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.select_all_on));
	      }
	      WeShopCartView.updateSelection(this.adapter.cartView, this.adapter.items);
	      // The absolute value is shown, so a negative running total is displayed without its
	      // sign.
	      WeShopCartView.getTotalText(this.adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(this.adapter.cartView).doubleValue())));
	      WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}
