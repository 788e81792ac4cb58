/*
 * Runs on the background thread that SubmitButtonClickListener starts, and submits the order. It
 * reads the buy count, item, SKU, comment, receiver, order identity and delivery choice from the
 * submit view, sends them as one GET query, and closes the loading dialog. When the status
 * succeeds, it opens the pay screen if payment is required, and otherwise a BaseActivity flagged
 * buyok; both are started for result 60234. When the status fails, SubmitResultUpdater is posted
 * to the view's handler, and that runnable shows the message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.WeShopPayActivity;
import cn.zhui.client2370490.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
    final SubmitButtonClickListener parent;

    SubmitOrderTask(SubmitButtonClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void run() {
        try {
            if (!WeShopOrderSubmitView.getCommentInput(this.parent.submitView).getText().equals(""))
                WeShopOrderSubmitView.setComment(this.parent.submitView, WeShopOrderSubmitView.getCommentInput(this.parent.submitView).getText().toString());
            BaseActivity activity = WeShopOrderSubmitView.getActivity(this.parent.submitView);
            // The values are read into locals once, so the query uses a single snapshot of the
            // submit view's state.
            int quantity = WeShopOrderSubmitView.getProductInfo(this.parent.submitView).buyCount;
            long itemId = WeShopOrderSubmitView.getProductInfo(this.parent.submitView).itemId;
            long skuId = WeShopOrderSubmitView.getProductInfo(this.parent.submitView).skuId;
            String comment = WeShopOrderSubmitView.getComment(this.parent.submitView);
            long receiverId = WeShopOrderSubmitView.getReceiverId(this.parent.submitView);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.parent.submitView).orderIdentity;
            String deliver = WeShopOrderSubmitView.getDeliver(this.parent.submitView);
            // Only the comment goes through URLEncoder, which uses the platform default charset;
            // for example, the comment "a b" is sent as BuyComment=a+b.
            String url = AppConfig.getBaseUrl(activity, "")
                + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension
                + "?BuyCount=" + quantity
                + "&ItemId=" + itemId
                + "&SkuId=" + skuId
                + "&BuyComment=" + URLEncoder.encode(comment)
                + "&ReceiverId=" + receiverId
                + "&OrderIdentity=" + orderIdentity
                + "&deliver=" + deliver
                + AppConfig.getCommonParams(activity);
            SubmitResult response = new SubmitResult(HttpClient.get(activity, url, 0, true, false));
            // The loading dialog is closed before the branch, so all three outcomes leave it
            // dismissed.
            WeShopOrderSubmitView.getLoadingDialog(this.parent.submitView).dismiss();
            if (response.status.success) {
                // The response's requiresPayment flag chooses the screen. The pay screen receives
                // the first seller's payUid and the trade id.
                if (response.requiresPayment) {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.submitView), WeShopPayActivity.class);
                    // At least one seller is required; an empty sellers list throws, and the catch
                    // below shows the error.
                    intent.putExtra("toUID", ((SellerInfo) WeShopOrderSubmitView.getOrderInfo(this.parent.submitView).sellers.get(0)).payUid);
                    intent.putExtra("TID", response.tradeId);
                    WeShopOrderSubmitView.getActivity(this.parent.submitView).startActivityForResult(intent, 60234);
                } else {
                    // When no payment is needed, a BaseActivity opens with action type 200003 and
                    // buyok set to true. It receives the first seller's uid rather than the
                    // payUid.
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.submitView), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("toUID", ((SellerInfo) WeShopOrderSubmitView.getOrderInfo(this.parent.submitView).sellers.get(0)).uid);
                    intent.putExtra("ActionItem", actionItem);
                    WeShopOrderSubmitView.getActivity(this.parent.submitView).startActivityForResult(intent, 60234);
                }
            } else {
                // A failed status is not shown from this thread but posted to the view's handler
                // together with the response.
                WeShopOrderSubmitView.getHandler(this.parent.submitView).post(new SubmitResultUpdater(this, response));
            }
        } catch (Exception e) {
            // Any exception, from the request or from parsing, dismisses the loading dialog and shows
            // the error.
            WeShopOrderSubmitView.getLoadingDialog(this.parent.submitView).dismiss();
            e.printStackTrace();
            // The exception path calls ActionDispatcher.showError directly, while the
            // status-failure path goes through the handler.
            ActionDispatcher.showError(WeShopOrderSubmitView.getActivity(this.parent.submitView), e.getMessage(), null);
        }
    }
}
