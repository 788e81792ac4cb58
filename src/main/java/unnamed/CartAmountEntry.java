package unnamed;

import cn.zhui.client2370490.view.WeShopOrderCartView;

/**
 * Typed amount text for one cart item id; starts empty.
 */
public final
class CartAmountEntry {
    
	public CartAmountEntry(WeShopOrderCartView orderCartView) {
		
	}
	
    String value = "";
    
    public int itemId;
    
}
