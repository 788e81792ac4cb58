/*
 * On click, dispatches the action at index 1 of the page's order info, read at click time rather
 * than at construction, using the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderDetailPage;

public final
class OrderDetailItemActionListener implements View.OnClickListener {
    
    private WeShopOrderDetailPage page;
    
    public OrderDetailItemActionListener(WeShopOrderDetailPage page) {
    	
        this.page = page;
        
    }
    
	@Override
	public final void onClick(View view) {
		
		ActionItem item = (ActionItem)WeShopOrderDetailPage.getOrderInfo(this.page).actions.get(1);
		
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), item, null);
		
	}
	
}
