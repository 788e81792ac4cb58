package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

/**
 * Closes the info panel by sliding it up one screen height over 500 ms.
 */
final class SlideOutClickListener
    implements android.view.View.OnClickListener {

    SlideOutClickListener(MessageItemClickListener messageitemclicklistener)
    {
        parent = messageitemclicklistener;
    }

    public final void onClick(View view)
    {
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * parent.adapter.activity.screenHeight);
        translateanimation.setDuration(500L);
        WeShopMessageHistroyListView.getInfoPanel(parent.adapter.listView).startAnimation(translateanimation);
        // The panel is set GONE at once. The framework still draws a child while an animation is
        // attached to it, so the slide remains visible.
        WeShopMessageHistroyListView.getInfoPanel(parent.adapter.listView).setVisibility(View.GONE);
    }

    private MessageItemClickListener parent;
}
