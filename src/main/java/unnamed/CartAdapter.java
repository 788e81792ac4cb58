/*
 * Builds the cart's list rows from CartItem entries. A shop row (no product) holds only a check
 * icon and the shop name, and the icon is wired to CartItemCheckListener for that position. A
 * product row adds a thumbnail, stock, price, unit, quantity and subtotal, and keeps its holder as
 * the row's tag. A new row is built on each call and convertView is never reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopCartView;

/** The cart's rows: each shop with a check that takes its products along, then the products. */
public final class CartAdapter extends BaseAdapter {
	final WeShopCartView cartView;
	final Context context;
	final ArrayList items;

	public CartAdapter(WeShopCartView cartView, Context context, ArrayList items) {
		this.cartView = cartView;
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when rows before it are added or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CartItem item = (CartItem) items.get(position);
		CartItemViewHolder h = new CartItemViewHolder(cartView);
		LinearLayout row = new LinearLayout(context);
		h.checkIcon = new ImageView(context);
		h.checkIcon.setImageResource(item.checked ? R.drawable.cart_checked : R.drawable.cart_unchecked);
		row.addView(h.checkIcon);
		h.nameText = new TextView(context);
		if (item.product == null) {
			h.nameText.setText(item.shopName);
			row.addView(h.nameText);
			h.checkIcon.setOnClickListener(new CartItemCheckListener(this, position));
			return row;
		}
		// The context must be a BaseActivity, because its image loader, default image and screen
		// width are used below.
		BaseActivity a = (BaseActivity) context;
		h.thumbnail = new ImageView(context);
		a.imageLoader.loadImage(a, ApiClient.getImageUrl(a, item.product.imageUrl, 0, 0), h.thumbnail, a.defaultImage, 0, 0, null, 0);
		// The thumbnail is a square one sixth of the screen width, for example 120 by 120 px on a
		// 720 px wide screen.
		row.addView(h.thumbnail, new LinearLayout.LayoutParams(a.screenWidth / 6, a.screenWidth / 6));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		h.nameText.setText(item.product.title);
		h.stockText = new TextView(context);
		h.stockText.setText(context.getString(R.string.cart_stock) + item.stock);
		h.priceText = new TextView(context);
		h.priceText.setText(item.product.price);
		h.unitText = new TextView(context);
		h.unitText.setText(R.string.unit_text);
		h.countText = new TextView(context);
		h.countText.setText("× " + item.quantity);
		h.subtotalText = new TextView(context);
		// The subtotal is price times quantity to two decimals, for example "12.5" times 3 gives
		// "37.50"; a price that is not a number makes parseDouble throw.
		h.subtotalText.setText(String.format("%.2f", Double.parseDouble(item.product.price) * item.quantity));
		TextView[] all = { h.nameText, h.stockText, h.priceText, h.unitText, h.countText, h.subtotalText };
		for (TextView t : all) {
			texts.addView(t);
		}
		row.addView(texts);
		row.setTag(h);
		return row;
	}
}
