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
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an
        // existing main screen is reused instead of stacking a new one.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
