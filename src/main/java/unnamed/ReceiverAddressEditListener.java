/*
 * Tap handler on a row of the receiver-address list that opens the edit form for that row's
 * address. The address at the bound position is taken from the screen's list and sent as the
 * ReceiverInfo extra. The form is started for result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditListener implements OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;
	
	ReceiverAddressEditListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		 WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).show();   
         
         Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
         intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.mgtView).addresses.get(this.position));

         ActionItem actionItem = new ActionItem();
         actionItem.actionType = 200004;     //edit
         intent.putExtra("ActionItem", actionItem);
         this.adapter.activity.startActivityForResult(intent, 60234);
         
         // The loading dialog is shown and closed within this one call, around the form launch.
         WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).dismiss();
	}

}
