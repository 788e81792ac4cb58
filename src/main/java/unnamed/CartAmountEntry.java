package unnamed;

import cn.zhui.client2370490.view.WeShopOrderCartView;

/**
 * Typed amount text for one cart item id; starts as the quantity the cart holds.
 */
public final
class CartAmountEntry {
    
	public CartAmountEntry(WeShopOrderCartView orderCartView) {
		
	}
	
    public String value = "";
    
    public int itemId;
    
}
