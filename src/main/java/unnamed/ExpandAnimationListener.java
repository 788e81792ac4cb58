/*
 * Turns the info panel's arrow during the slide-in: 180 degrees when the animation starts and 360
 * when it ends. View.setRotation exists only from API 11, so on older versions the arrow is left
 * as it is.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

final class ExpandAnimationListener
    implements android.view.animation.Animation.AnimationListener {

    ExpandAnimationListener(MessageItemClickListener parent)
    {
        this.parent = parent;
    }

    public final void onAnimationEnd(Animation animation)
    {
        if(Build.VERSION.SDK_INT >= 11)
            WeShopMessageHistroyListView.getInfoArrowView(parent.adapter.listView).setRotation(360F);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        if(Build.VERSION.SDK_INT >= 11)
            WeShopMessageHistroyListView.getInfoArrowView(parent.adapter.listView).setRotation(180F);
    }

    private MessageItemClickListener parent;
}
