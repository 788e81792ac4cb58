/*
 * Worker-thread job started after the receiver region changes. It requests the order figures with
 * the stored order quantity, not the dialog's quantity. The result goes to
 * OrderRefreshResultUpdater through the page's handler; failures are only logged.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OrderSubmitRefreshTask implements Runnable {
	final OrderSubmitActivityResultListener listener;
	
	OrderSubmitRefreshTask(
			OrderSubmitActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
	        OrderSubmitResult submitResult = ApiClient.getOrderInfo(WeShopOrderSubmitView.getActivity(this.listener.view), WeShopOrderSubmitView.getProductInfo(this.listener.view).shopId, 
	        		WeShopOrderSubmitView.getOrderQuantity(this.listener.view), 
	        WeShopOrderSubmitView.getSpecId(this.listener.view), WeShopOrderSubmitView.getProductInfo(this.listener.view).productId);
	        		
	        WeShopOrderSubmitView.getHandler(this.listener.view).post(new OrderRefreshResultUpdater(this, submitResult));
	    }
	    catch(Exception e) {
	    	e.printStackTrace();  	

	    }						  	
	}

}
