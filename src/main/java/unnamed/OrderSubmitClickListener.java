/*
 * Handles the receiver-address tap on the order-submit page. With no saved address, it opens the
 * first-address form directly. Otherwise, OrderSubmitReceiverTask loads the saved addresses on a
 * worker thread and opens the picker. Both screens use request code 60234, which
 * OrderSubmitActivityResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements OnClickListener {
	/**
	 * Package-visible so OrderSubmitReceiverTask can reach the page.
	 */
	final WeShopOrderSubmitView view;
	
	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getLoadingDialog(this.view).show();
		
		if(!WeShopOrderSubmitView.getAddressState(this.view).hasAddress) {   //new
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);				         				         
	    	intent.putExtra("IsModify", false);
	    	intent.putExtra("IsFirst", true);
	    	
	    	ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;    //first
			intent.putExtra("ActionItem", actionItem);
		    WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
		    
		    // The form opens at once on this path, so the dialog is closed here; the worker path
		    // closes it itself.
		    WeShopOrderSubmitView.getLoadingDialog(this.view).dismiss();
		}
		else {   //modify
			Thread t = new Thread(new OrderSubmitReceiverTask(this));
			t.start();
		}
	}	

}
