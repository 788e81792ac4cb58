/*
 * Feeds the message history list. A ChatMessage with a nonzero id becomes a chat bubble, on the
 * right when isSelf is set and on the left otherwise, with avatar, content, title and a button
 * that opens the sender's info panel. A message with id 0 becomes the load-more footer. Bubble
 * rows carry a MessageViewHolder tag and footers carry none, and getView uses that tag to tell
 * recycled rows apart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter
    extends BaseAdapter
{

    /**
     * Package-visible so MessageItemClickListener and SlideOutClickListener can use the activity's
     * screen size, image loader and default image.
     */
    BaseActivity activity;
    ArrayList items;
    final WeShopMessageHistroyListView listView;
    private LayoutInflater inflater;
    private int TYPE_SELF = 0;
    private int TYPE_OTHER = 1;

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    /**
     * Left and right bubbles are kept in separate recycling pools, so a recycled bubble has the
     * layout of the side being drawn. The footer row is typed here too, by its isSelf flag.
     */
    public final int getItemViewType(int i)
    {
        if(((ChatMessage)items.get(i)).isSelf)
            return TYPE_SELF;
        else
            return TYPE_OTHER;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns, which is two.
     */
    public final int getViewTypeCount()
    {
        return 2;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
		ChatMessage chatMessage = (ChatMessage)items.get(position);
		if(chatMessage.id != 0L)
        {
			MessageViewHolder messageViewHolder = null;
			if(convertView != null)
            {
                // A tagged row is a bubble and can be refilled. An untagged one is a footer, so a
                // new bubble is inflated instead.
                if(convertView.getTag() != null)
                {
					messageViewHolder = (MessageViewHolder)convertView.getTag();
					view = convertView;
                }
            }
			if(messageViewHolder == null){
				messageViewHolder = new MessageViewHolder(listView);
				if(chatMessage.isSelf){
					view = View.inflate(activity, R.layout.chat_item_right_text, null);
				}else{
					view = View.inflate(activity, R.layout.chat_item_left_text, null);
				}		
				messageViewHolder.title = (TextView)view.findViewById(R.id.tv_sendtime);
				messageViewHolder.avatar = (ImageView)view.findViewById(R.id.iv_userhead);
                view.findViewById(R.id.pb_sending);
                messageViewHolder.content = (TextView)view.findViewById(R.id.tv_chatcontent);
                view.findViewById(R.id.iv_sendstate);
                messageViewHolder.deleteButton = (ImageView)view.findViewById(R.id.delete);
				
				view.setTag(messageViewHolder);
			}
			//头像
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, chatMessage.avatarUrl, 0, 0), messageViewHolder.avatar, activity.defaultAvatar, 0, 0, null, 0);
			//内容
			if(chatMessage.content == null || chatMessage.content.equals("")){
				// An empty or null content hides the text. Both branches set visibility, because a
				// recycled bubble keeps the state its last message left.
				messageViewHolder.content.setVisibility(View.GONE);
			}else{
				messageViewHolder.content.setVisibility(View.VISIBLE);
				// Limits the bubble to half the screen width; a 1080 pixel screen wraps text at
				// 540.
				messageViewHolder.content.setMaxWidth((activity.screenWidth/2)*1);
				messageViewHolder.content.setText(chatMessage.content);
			}
			//标题
			if(chatMessage.title.equals("")){
				// title is compared with no null check, so every message must carry a non-null
				// title; an empty one hides the send-time line.
				messageViewHolder.title.setVisibility(View.GONE);
			}else{
				messageViewHolder.title.setVisibility(View.VISIBLE);
				messageViewHolder.title.setText(chatMessage.title);
			}
			//删除按钮
			if(chatMessage.uid == 0){
				// A uid of 0 hides the button. Any other uid gets a listener that looks that uid
				// up in the view's message infos.
				messageViewHolder.deleteButton.setVisibility(View.GONE);
			}else{
				messageViewHolder.deleteButton.setVisibility(View.VISIBLE);
				// A new listener is set on every bind, so a recycled row opens the panel for the
				// message it now shows.
				messageViewHolder.deleteButton.setOnClickListener(new MessageItemClickListener(this, chatMessage));
			}

            return view;
        }
        else
        {
            //加载更多
            if(WeShopMessageHistroyListView.isLoading(listView) && convertView != null && convertView.getTag() == null)
            {
                // While a load is running, a recycled footer (the untagged view) is returned
                // unchanged; without one a new footer is built.
                return convertView;
            } else
            {
                // The footer reuses the more_load layout, showing only the progress spinner and
                // hiding the icon, texts and date.
                view = inflater.inflate(R.layout.more_load, null);
                view.findViewById(R.id.load_progress).setVisibility(View.VISIBLE);
                view.findViewById(R.id.item_icon).setVisibility(View.GONE);
                view.findViewById(R.id.item_more_text).setVisibility(View.GONE);
                view.findViewById(R.id.item_info).setVisibility(View.GONE);
                view.findViewById(R.id.item_date).setVisibility(View.GONE);
                view.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
                view.findViewById(R.id.item_title).setVisibility(View.GONE);
                view.setOnClickListener(new LoadMoreClickListener(this));
            }
            return view;
        }
    }

    public MessageHistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList list)
    {
        super();
        this.listView = listView;
        this.activity = activity;
        items = list;
        inflater = LayoutInflater.from(activity);
    }
}
