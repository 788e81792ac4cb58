/*
 * On click, dispatches the action item given at construction through ActionDispatcher, using the
 * order detail page's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderDetailPage;

public final
class OrderDetailFirstActionListener implements View.OnClickListener {
    
    private WeShopOrderDetailPage page;
    
    private ActionItem item;
    
    public OrderDetailFirstActionListener(WeShopOrderDetailPage page, ActionItem item) {
    	
        this.page = page;
        
        this.item = item;
        
    }
    
	@Override
	public final void onClick(View view) {
		
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
		
    }
	
}
