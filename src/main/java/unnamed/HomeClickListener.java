package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.main;
import cn.zhui.client2370490.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // Together the two flags mean that an
        // existing main screen is reused instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
