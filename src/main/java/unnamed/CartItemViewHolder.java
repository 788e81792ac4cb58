/*
 * Groups the image and text views of one cart row; the constructor ignores its argument and leaves
 * every field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.view.WeShopCartView;

public final class CartItemViewHolder
{
	ImageView checkIcon;
	ImageView thumbnail;
	TextView nameText;
	TextView stockText;
	TextView discountText;
	TextView priceText;
	TextView unitText;
	TextView countText;
	TextView subtotalText;
	
	CartItemViewHolder(WeShopCartView view)
	{
		
	}
}
