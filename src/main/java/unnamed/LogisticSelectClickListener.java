/*
 * Click handler for one logistics company choice. It clears the selected flag on every item in the
 * list and sets it on its own item. It then redraws the company list and starts
 * LogisticQueryRunnable on a new thread. That runnable reads logisticView and selectedItem from
 * this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopLogisticView;

import java.util.List;

public final
class LogisticSelectClickListener implements View.OnClickListener {
    
    final WeShopLogisticView logisticView;
    
    private List itemList;
    
    final ActionItem selectedItem;
    
    public LogisticSelectClickListener(WeShopLogisticView logisticView, List childList, ActionItem actionItem) {
    	
        this.logisticView = logisticView;
        
        this.itemList = childList;
        
        this.selectedItem = actionItem;
        
    }
    
    @Override
    public final void onClick(View view) {
    	
        for (int i = 0; i < this.itemList.size(); i++) {
        	
            ((ActionItem)this.itemList.get(i)).selected = false;
            
        }
        
        this.selectedItem.selected = true;
        this.logisticView.refreshCompanyList(this.itemList, WeShopLogisticView.getCompanyListLayout(this.logisticView));
        new Thread(new LogisticQueryRunnable(this)).start();
        
    }
    
}
