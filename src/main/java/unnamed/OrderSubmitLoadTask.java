/*
 * Worker-thread job that requests order figures for the page's shop, chosen quantity, spec and
 * product. It posts an OrderSubmitResultUpdater to the page's handler so the UI changes on the
 * main thread.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OrderSubmitLoadTask implements Runnable  {
	final QuantityDialogConfirmListener presenter;

	OrderSubmitLoadTask(
			QuantityDialogConfirmListener presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
	    try {
	    	OrderSubmitResult submitResult = ApiClient.getOrderInfo(WeShopOrderSubmitView.getActivity(this.presenter.listener.submitView), 
	    			WeShopOrderSubmitView.getProductInfo(this.presenter.listener.submitView).shopId, WeShopOrderSubmitView.getQuantity(this.presenter.listener.submitView), 
	    			WeShopOrderSubmitView.getSpecId(this.presenter.listener.submitView), WeShopOrderSubmitView.getProductInfo(this.presenter.listener.submitView).productId);
	    	
	        WeShopOrderSubmitView.getHandler(this.presenter.listener.submitView).post(new OrderSubmitResultUpdater(this, submitResult));
	    }
	    catch(Exception e) {
	    	// A failure is only logged and nothing is posted, so the page keeps its previous
	    	// figures.
	    	e.printStackTrace();  	

	    }
	}

}
