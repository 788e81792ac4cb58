/*
 * Applies a fee response on the UI thread. Fee texts go into the CartItemFee at the head of each
 * item group, and the cart list is redrawn. The order total is rebuilt from the goods total plus
 * the fee amounts. A failed response shows its message in the cart view's error dialog.
 */
package unnamed;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopOrderCartView;

import java.util.ArrayList;

final
class YunfeiResultRunnable implements Runnable {
    
    private YunfeiCalcRunnable task;
    
    private YunfeiResponse response;
    
    YunfeiResultRunnable(YunfeiCalcRunnable task, YunfeiResponse response) {
    	
        this.task = task;
        
        this.response = response;
        
    }
    
    @Override
    public final void run() {
    	
    	YunfeiFee yfFee = null;
    	
        if (this.response.status.success) {
        	
            for (int groupIndex = 0; groupIndex < this.task.cartListener.cartView.itemGroups.size(); groupIndex++) {
            	
                // Each group's first element is its CartItemFee, matched to response items by
                // itemId.
                CartItemFee yfTextItem = (CartItemFee)((ArrayList)this.task.cartListener.cartView.itemGroups.get(groupIndex)).get(0);
                
                for (int cartItemIndex = 0; cartItemIndex < response.items.size(); cartItemIndex++) {
                	
                    if (yfTextItem.itemId == ((YunfeiItem)response.items.get(cartItemIndex)).itemId) {
                    	
                        // Codes -1 and 0 show the unreachable text with the server message as
                        // value; code 1 shows the message with the formatted fee detail; other
                        // codes leave the texts as they were.
                        switch (((YunfeiItem)response.items.get(cartItemIndex)).fee.code) {
                        
	                        case -1:
	                        case  0:
	                        	
	                            yfTextItem.feeText = WeShopOrderCartView.getActivity(this.task.cartListener.cartView).getResources().getString(R.string.unreeachable_call);
	                            yfTextItem.feeValue = ((YunfeiItem)response.items.get(cartItemIndex)).fee.message;
	                            break;
	                            
	                        case 1:
	                        	
	                            yfTextItem.feeText = ((YunfeiItem)response.items.get(cartItemIndex)).fee.message;
	                            yfTextItem.feeValue = ((YunfeiItem)response.items.get(cartItemIndex)).fee.feeDetail.text();
	                            
	                            break;
	                            
                        }
                        
                    }
                    
                }
                
            }
            
            // Redrawing lets the rows show the new fee texts.
            this.task.cartListener.adapter.notifyDataSetChanged();
            
            // The total restarts from the goods total so fees from an earlier response are not
            // counted twice.
            WeShopOrderCartView.setOrderTotal(this.task.cartListener.cartView, WeShopOrderCartView.getGoodsTotal(this.task.cartListener.cartView));
            
            for (int yfIndex = 0; yfIndex < response.items.size(); yfIndex++) {
            	
            	yfFee = ((YunfeiItem)response.items.get(yfIndex)).fee;
                
                // Each item with a positive code and a non-empty amount adds to the total: goods
                // of 100 with amounts 8 and 5 show the symbol and 113.00.
                if (yfFee.code > 0) {
                	
                    if (yfFee.feeDetail != null && yfFee.feeDetail.amount != null && !yfFee.feeDetail.amount.equals("")) {
                    	
                        WeShopOrderCartView.addToOrderTotal(this.task.cartListener.cartView, Double.parseDouble(yfFee.feeDetail.amount));
                        
                    }
                    
                }
                
            }
            
            WeShopOrderCartView.getTotalPriceView(this.task.cartListener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.task.cartListener.cartView) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getOrderTotal(this.task.cartListener.cartView))));
            
        } else {
        	
            WeShopOrderCartView.showErrorDialog(this.task.cartListener.cartView, WeShopOrderCartView.getActivity(this.task.cartListener.cartView), response.status.message);
            
        }
        
    }
    
}
