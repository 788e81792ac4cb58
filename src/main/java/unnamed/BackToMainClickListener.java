/*
 * Handles a tap by starting the main activity from the activity returned by
 * WeShopMyOrderView.getActivity(view).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.main;
import cn.zhui.client2370490.view.WeShopMyOrderView;

public final class BackToMainClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;

    public BackToMainClickListener(WeShopMyOrderView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
        // CLEAR_TOP together with SINGLE_TOP makes an existing main activity on the back stack
        // come to the front and closes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }
}
