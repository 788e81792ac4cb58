/*
 * Dispatches the action item it was built with through ActionDispatcher when clicked, with the
 * order detail page's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderDetailPage;

public final
class OrderDetailSecondActionListener implements View.OnClickListener {
    
    private WeShopOrderDetailPage page;
    
    private ActionItem item;
    
    public OrderDetailSecondActionListener(WeShopOrderDetailPage page, ActionItem item) {
    	
        this.page = page;
        
        this.item = item;
        
    }
    
	@Override
	public final void onClick(View view) {
		
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
		
	}
	
}
