package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.WeShopOrderSubmitView;

public final class SubmitButtonClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public SubmitButtonClickListener(WeShopOrderSubmitView view) {
        submitView = view;
    }

    @Override
    public final void onClick(View v) {
        // Submission needs an address. Without one, the text asking for a delivery address is
        // passed to showErrorDialog(...) and no request thread starts.
        if (WeShopOrderSubmitView.getOrderInfo(submitView).address != null) {
            WeShopOrderSubmitView.getLoadingDialog(submitView).show();
            new Thread(new SubmitOrderTask(this)).start();
        } else {
            WeShopOrderSubmitView.showErrorDialog(submitView, WeShopOrderSubmitView.getActivity(submitView), "请填写收货地址！");
        }
    }
}
