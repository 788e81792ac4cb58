package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Opens the edit screen for the address at the position captured when this listener was built.
 */
final class ReceiverAddressEditListener implements OnClickListener {
	private ReceiverAddressAdapter v;
	private int i;
	
	ReceiverAddressEditListener(ReceiverAddressAdapter v, int pos) {
		this.v = v;
		this.i = pos;
	}

	@Override
	public final void onClick(View view) {
		 WeShopReceiverAddressMgtView.getLoadingDialog(this.v.mgtView).show();   
         
         Intent intent = new Intent(this.v.activity, BaseActivity.class);
         // The index must still be valid in the address list at click time, or get throws.
         intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.v.mgtView).addresses.get(this.i));

         ActionItem actionItem = new ActionItem();
         actionItem.actionType = 200004;     //edit
         intent.putExtra("ActionItem", actionItem);
         this.v.activity.startActivityForResult(intent, 60234);
         
         WeShopReceiverAddressMgtView.getLoadingDialog(this.v.mgtView).dismiss();
	}

}
