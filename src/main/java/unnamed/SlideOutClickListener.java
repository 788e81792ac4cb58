/*
 * Closes the sender info panel by sliding it up one screen height over 500 ms, the reverse of the
 * drop-in started by MessageItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

final class SlideOutClickListener
    implements android.view.View.OnClickListener {

    SlideOutClickListener(MessageItemClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(View view)
    {
        // Moves from its place to one screen height above it, for example from 0 to -1920 on a
        // screen 1920 pixels tall.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * parent.adapter.activity.screenHeight);
        animation.setDuration(500L);
        WeShopMessageHistroyListView.getInfoPanel(parent.adapter.listView).startAnimation(animation);
        WeShopMessageHistroyListView.getInfoPanel(parent.adapter.listView).setVisibility(View.GONE);
    }

    private MessageItemClickListener parent;
}
