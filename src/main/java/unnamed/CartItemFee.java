/*
 * Fee label and value for one cart item id, first entry of each item group.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopOrderCartView;

public final
class CartItemFee {
	
    public CartItemFee(WeShopOrderCartView orderCartView) {
    	
    }
    
    public int itemId;
    
    public String feeText;
    
    public String feeValue;
    
}
