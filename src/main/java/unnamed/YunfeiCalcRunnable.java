/*
 * Worker-thread request started by OrderCartReceiverListener when the receiver changes. It asks
 * the server for the cart's fees using the receiver's city and the receiver id stored on the cart
 * view. It posts the parsed YunfeiResponse to the cart view's UI handler as a
 * YunfeiResultRunnable.
 */
package unnamed;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopOrderCartView;

final
class YunfeiCalcRunnable implements Runnable {
    
    private ReceiverAddress receiver;
    
    final OrderCartReceiverListener cartListener;
    
    YunfeiCalcRunnable(OrderCartReceiverListener cartListener, ReceiverAddress receiver) {
    	
        this.cartListener = cartListener;
        
        this.receiver = receiver;
        
    }
    
	@Override
	public final void run() {
		
        try {
        	
            BaseActivity activity = WeShopOrderCartView.getActivity(cartListener.cartView);
            String cartId = WeShopOrderCartView.getCartId(cartListener.cartView);
            int cityId = this.receiver.cityId;
            // The id is read back from the cart view, where the listener stored it just before
            // starting this thread.
            long receiverId = WeShopOrderCartView.getReceiverId(cartListener.cartView);
            
            String functionUrl = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?" + "&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
            String response = HttpClient.get(activity, functionUrl, 0, true, false);
            
            YunfeiResponse yunfeiResponse = new YunfeiResponse(response);
            WeShopOrderCartView.getUiHandler(cartListener.cartView).post(new YunfeiResultRunnable(this, yunfeiResponse));
            
        } catch (Exception e) {
        	
            // Failures are only printed and nothing is posted, so the cart keeps its previous fees
            // and totals.
            e.printStackTrace();
            
        }
        
    }
    
}
