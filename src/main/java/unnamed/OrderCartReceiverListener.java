/*
 * Handles the result of the receiver screen for the order cart. It processes only request code
 * 60234 with result 10002 or 10003, and ignores a null ReceiverInfo extra. It shows the receiver
 * name with street, or with area when street is empty, plus the phone, and stores the receiver id
 * on the cart view. When that id differs from the one fees were last computed for, it starts
 * YunfeiCalcRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopOrderCartView;

public final
class OrderCartReceiverListener implements ActivityResultListener{
    
    final OrderCartAdapter adapter;
    
    final WeShopOrderCartView cartView;
    
    public OrderCartReceiverListener(WeShopOrderCartView cartView, OrderCartAdapter adapter) {
    	
        this.cartView = cartView;
        
        this.adapter = adapter;
        
    }
    
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if ((requestCode == 60234) && (resultCode == 10002 || resultCode == 10003)) {
			
			ReceiverAddress receiverInfo = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			
			if (receiverInfo != null) {
				
				WeShopOrderCartView.getReceiverInfoView(cartView).setVisibility(View.VISIBLE);
				
				WeShopOrderCartView.getReceiverPhoneView(cartView).setVisibility(View.VISIBLE);
				
				WeShopOrderCartView.getAddReceiverView(cartView).setVisibility(View.GONE);
				
				String receiverInfoText = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.cart_receiver_label);
				
				// When both street and area are empty the receiver text keeps its previous
				// content.
				if (!receiverInfo.street.equals("")) {
					
					WeShopOrderCartView.getReceiverInfoView(cartView).setText(receiverInfoText + " " + receiverInfo.name + "  " + 
							receiverInfo.street);
					
				} else if (!receiverInfo.area.equals("")) {
					
					WeShopOrderCartView.getReceiverInfoView(cartView).setText(receiverInfoText + " " + receiverInfo.name + "  " + 
							receiverInfo.area);
					
				}
				
				WeShopOrderCartView.getReceiverPhoneView(cartView).setText(receiverInfo.phone);
				WeShopOrderCartView.setReceiverId(cartView, receiverInfo.receiverId);
				
				// The fee receiver id is updated before the thread starts, so picking the same
				// receiver again sends no new request.
				if (WeShopOrderCartView.getFeeReceiverId(cartView) != receiverInfo.receiverId) {
					
					WeShopOrderCartView.setFeeReceiverId(cartView, receiverInfo.receiverId);
					
					new Thread(new YunfeiCalcRunnable(this, receiverInfo)).start();
					
				}
				
			}
			
		}
		
	}
	
}
