/*
 * Worker-thread body started by LogisticSelectClickListener. It queries logistics for the selected
 * item's action parameter, closes the view's loading dialog and posts the response to the view's
 * UI handler as a LogisticResultRunnable.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopLogisticView;

final
class LogisticQueryRunnable implements Runnable {
    
    final LogisticSelectClickListener parentListener;
    
    LogisticQueryRunnable(LogisticSelectClickListener listener) {
    	
        this.parentListener = listener;
        
    }
    
	@Override
	public final void run() {
		
        try {
        	
            ApiResponse response = ApiClient.queryLogistics(WeShopLogisticView.getActivity(parentListener.logisticView), parentListener.selectedItem.actionParam);
            
            WeShopLogisticView.getLoadingDialog(parentListener.logisticView).dismiss();
            WeShopLogisticView.getUiHandler(parentListener.logisticView).post(new LogisticResultRunnable(this, response));
            
        } catch (Exception e) {
        	
            // A failure also closes the loading dialog, so it is closed on both paths, and shows
            // the exception message instead of posting a result.
            WeShopLogisticView.getLoadingDialog(parentListener.logisticView).dismiss();
            e.printStackTrace();
            ActionDispatcher.showError(WeShopLogisticView.getActivity(parentListener.logisticView), e.getMessage(), null);
            
        }
        
    }
    
}
