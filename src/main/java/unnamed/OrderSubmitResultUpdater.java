/*
 * Applies a fresh order result on the main thread after OrderSubmitLoadTask. On success, it stores
 * the order info, discount and freight, each falling back to 0.0 when absent or empty. On the
 * first load only, it also computes and shows the total and the quantity. On failure, it shows the
 * server's message in an error dialog.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OrderSubmitResultUpdater implements Runnable  {
	private OrderSubmitResult result;
	private OrderSubmitLoadTask loadTask;
	
	OrderSubmitResultUpdater(OrderSubmitLoadTask loadTask, OrderSubmitResult result) {
		this.loadTask = loadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		if(this.result.result.success) {
        	WeShopOrderSubmitView.updateOrderInfo(this.loadTask.presenter.listener.submitView, this.result);

        	// A discount counts only with a positive count and a non-empty amount string, which
        	// Double.parseDouble then reads.
        	if(this.result.discountInfo.count > 0 && this.result.discountInfo.discount != null && this.result.discountInfo.discount.amount != null && !this.result.discountInfo.discount.amount.equals("")) {
		        WeShopOrderSubmitView.setDiscount(this.loadTask.presenter.listener.submitView, Double.parseDouble(this.result.discountInfo.discount.amount));
        	}
        	else {
        		WeShopOrderSubmitView.setDiscount(this.loadTask.presenter.listener.submitView, 0.0);
	    	}
        		    		
		    // Freight needs both the info and the freight present and a non-empty amount.
		    if(this.result.freightInfo != null && this.result.freightInfo.freight != null && !this.result.freightInfo.freight.amount.equals("")) {
		        WeShopOrderSubmitView.setFreight(this.loadTask.presenter.listener.submitView, Double.parseDouble(this.result.freightInfo.freight.amount));
		    }
		    else {
		        WeShopOrderSubmitView.setFreight(this.loadTask.presenter.listener.submitView, 0.0);
		    }
        	  		    	
		    // The flag is cleared first, so later results skip this block and leave the total as
		    // set here.
		    if(WeShopOrderSubmitView.isFirstLoad(this.loadTask.presenter.listener.submitView)) {
		    	WeShopOrderSubmitView.setFirstLoad(this.loadTask.presenter.listener.submitView, false);
		    	
		    	// Total is unit price times quantity, minus discount, plus freight: price 12.50,
		    	// quantity 2, discount 5 and freight 8 give 25 - 5 + 8 = 28.00.
		    	WeShopOrderSubmitView.setTotalPrice(this.loadTask.presenter.listener.submitView,
		    		Double.parseDouble(WeShopOrderSubmitView.getProductInfo(this.loadTask.presenter.listener.submitView).price.value) * WeShopOrderSubmitView.getQuantity(this.loadTask.presenter.listener.submitView) - 
		    		WeShopOrderSubmitView.getDiscount(this.loadTask.presenter.listener.submitView) + WeShopOrderSubmitView.getFreight(this.loadTask.presenter.listener.submitView));
		    	
		    	// Shown with two decimals after the page's currency symbol.
		    	WeShopOrderSubmitView.getTotalPriceView(this.loadTask.presenter.listener.submitView).setText(
		    			WeShopOrderSubmitView.getCurrencySymbol(this.loadTask.presenter.listener.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.loadTask.presenter.listener.submitView)));
		    	// The product's quantity is synced with the chosen one, as is the quantity view
		    	// below.
		    	WeShopOrderSubmitView.getProductInfo(this.loadTask.presenter.listener.submitView).quantity = WeShopOrderSubmitView.getQuantity(this.loadTask.presenter.listener.submitView);
		    	
		    	WeShopOrderSubmitView.getQuantityView(this.loadTask.presenter.listener.submitView).setText("" + WeShopOrderSubmitView.getQuantity(this.loadTask.presenter.listener.submitView));
		    }        	  		    
		}
		else {
			WeShopOrderSubmitView.showErrorDialog(this.loadTask.presenter.listener.submitView, WeShopOrderSubmitView.getActivity(this.loadTask.presenter.listener.submitView), this.result.result.message);
		}
	}

}
