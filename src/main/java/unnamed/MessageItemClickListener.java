/*
 * Opens the sender info panel of the message history for one chat message. It looks for the first
 * message info with the same uid, fills the panel from it and slides the panel down over 500 ms.
 * ExpandAnimationListener turns the arrow during the slide. SlideOutClickListener, set on the
 * close button, slides the panel away. If the list is null or nothing matches, the click does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageItemClickListener
    implements android.view.View.OnClickListener {

    MessageItemClickListener(MessageHistoryAdapter adapter, ChatMessage chatMessage)
    {
        this.adapter = adapter;
        message = chatMessage;
    }

    public final void onClick(View view)
    {
        if(WeShopMessageHistroyListView.getMessageInfos(adapter.listView) != null)
        {
			Iterator iterator = WeShopMessageHistroyListView.getMessageInfos(adapter.listView).iterator();
			while(iterator.hasNext()){
				MessageInfo messageInfo = (MessageInfo)iterator.next();
				if(messageInfo.uid == message.uid) {
					// The avatar is a square three fifths of the screen wide: a 1080 pixel screen
					// gives 648 by 648. The same size is requested in the image URL and from the
					// loader.
					int size = (adapter.activity.screenWidth * 3) / 5;
					WeShopMessageHistroyListView.getInfoAvatarView(adapter.listView).getLayoutParams().width = size;
					WeShopMessageHistroyListView.getInfoAvatarView(adapter.listView).getLayoutParams().height = size;
					WeShopMessageHistroyListView.getInfoAvatarView(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.getImageUrl(adapter.activity, messageInfo.avatarUrl, size, size), WeShopMessageHistroyListView.getInfoAvatarView(adapter.listView), adapter.activity.defaultImage, size, size, null, 0);
					WeShopMessageHistroyListView.getInfoNameView(adapter.listView).setText(messageInfo.name);
					WeShopMessageHistroyListView.getInfoDetailView(adapter.listView).setText(messageInfo.text.getValue());
					WeShopMessageHistroyListView.getInfoPanel(adapter.listView).setVisibility(View.VISIBLE);
					// Starts one screen height above its place and ends at it, so the panel drops
					// in from the top.
					TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -1 * adapter.activity.screenHeight, 0.0F);
					animation.setAnimationListener(new ExpandAnimationListener(this));
					animation.setDuration(500L);
					WeShopMessageHistroyListView.getInfoPanel(adapter.listView).startAnimation(animation);
					WeShopMessageHistroyListView.getInfoCloseButton(adapter.listView).setOnClickListener(new SlideOutClickListener(this));
					// Stops at the first match, so one click fills the panel and starts the
					// animation only once.
					return;
				}
			}
        }
    }

    /**
     * Package-visible so the two panel listeners can reach the list view and the activity.
     */
    final MessageHistoryAdapter adapter;
    private ChatMessage message;
}
