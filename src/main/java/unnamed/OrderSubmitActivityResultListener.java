/*
 * Receives results from the address screens that the order-submit page opens with request code
 * 60234. When result code 10002 or 10003 brings back a ReceiverAddress, it shows the receiver rows
 * and hides the no-receiver placeholder. It then fills in name, phone and address and stores the
 * receiver id. If the address is in a different region, it stores the new region and starts
 * OrderSubmitRefreshTask on a worker thread to fetch the order figures again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

public final class OrderSubmitActivityResultListener implements ActivityResultListener {
	final WeShopOrderSubmitView view;
	
	public OrderSubmitActivityResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code leaves the page untouched.
		if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {		
	  	    ReceiverAddress receiverInfo = (ReceiverAddress)data.getSerializableExtra("ReceiverInfo");

	  	    if(receiverInfo != null) {
		  	    WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
												
				WeShopOrderSubmitView.getNoReceiverView(this.view).setVisibility(View.GONE);
												
				WeShopOrderSubmitView.getReceiverNameView(this.view).setText(receiverInfo.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(receiverInfo.phone);
				WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(receiverInfo.address);

		  	    WeShopOrderSubmitView.setReceiverId(this.view, receiverInfo.id);

		  	    // Only a region change triggers a refresh; another address in the same region
		  	    // keeps the current figures.
		  	    if(WeShopOrderSubmitView.getRegionId(this.view) != receiverInfo.regionId) {
		  	        WeShopOrderSubmitView.setRegionId(this.view, receiverInfo.regionId);    //need refresh order info

		  	        Thread refreshTask = new Thread(new OrderSubmitRefreshTask(this));
		  	        refreshTask.start();
		  	    }
	  	    }
		}
	}

}
