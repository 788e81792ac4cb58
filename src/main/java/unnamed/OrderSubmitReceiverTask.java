/*
 * Worker-thread job, started by OrderSubmitClickListener when an address exists, that loads the
 * saved receiver addresses. It opens the address picker with them using request code 60234, so
 * OrderSubmitActivityResultListener receives the choice.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopOrderSubmitView;

final class OrderSubmitReceiverTask implements Runnable {
	private OrderSubmitClickListener clickListener;
	
	OrderSubmitReceiverTask(
			OrderSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
        	ReceiverAddressList defaultInfos = ApiClient.getReceiverAddresses(WeShopOrderSubmitView.getActivity(this.clickListener.view));                   

	        Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.clickListener.view), BaseActivity.class);

	        ActionItem actionItem = new ActionItem();
	    	actionItem.actionType = 210;  //modify
	    	
	    	intent.putExtra("ReceiverInfo", defaultInfos);
			intent.putExtra("ActionItem", actionItem);
		    WeShopOrderSubmitView.getActivity(this.clickListener.view).startActivityForResult(intent, 60234);
	        
            // The loading dialog shown by the click listener is closed on success here and in the
            // catch block below.
            WeShopOrderSubmitView.getLoadingDialog(this.clickListener.view).dismiss();
        }
        catch(Exception e) {
        	e.printStackTrace();
        	
        	WeShopOrderSubmitView.getLoadingDialog(this.clickListener.view).dismiss();
        }

	}

}
