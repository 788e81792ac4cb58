/*
 * On every touch, enables or disables touch handling on the activity's scroll layout. It is
 * disabled while the gallery is shown on any picture except the first, and enabled otherwise. For
 * example, a gallery shown at position 2 disables it, and going back to position 0 enables it
 * again.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2370490.view.WeShopDetailPageView;

public final class TouchableToggler implements TouchListener {
    private WeShopDetailPageView view;

    public TouchableToggler(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onTouch(MotionEvent ev) {
        if (WeShopDetailPageView.isGalleryShown(this.view) && WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(this.view).scrollLayout.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(this.view).scrollLayout.setTouchable(true);
        }
    }
}
