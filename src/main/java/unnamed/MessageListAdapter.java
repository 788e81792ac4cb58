/*
 * Supplies message rows for a list. Each MessageItem with a non-zero uid gets a row, either
 * inflated or recycled, filled with the name, an unread badge, the content, the formatted time and
 * the avatar. Each such row also gets a click listener that starts a chat-style action for that
 * item. Counts and lookups read the caller's list directly, so items that another part of the code
 * appends to it appear after a data-set change notification. The parse and display date formats
 * both come from the list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * This is the same list object the constructor received, so additions made elsewhere change
     * getCount() and getItem() here.
     */
    private List items;
    private WeShopMessageLastListView listView;

    public MessageListAdapter(WeShopMessageLastListView view, BaseActivity activity, ListConfig listConfig, List array) {
        super(activity, listConfig, array);
        this.listView = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = array;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        MessageItemViewHolder holder;
        MessageItem item = (MessageItem)this.items.get(position);
        // An item with uid 0 is not bound at all, and convertView is returned exactly as passed
        // in.
        if (item.uid != 0) {
            // A recycled view without a tag has no holder to reuse, so a fresh row is inflated and
            // tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.weshop_message_listitem, null);
                holder = new MessageItemViewHolder(this.listView);
                holder.avatar = (ImageView) convertView.findViewById(R.id.img_bottom);
                holder.title = (TextView) convertView.findViewById(R.id.news_title);
                holder.badge = (TextView) convertView.findViewById(R.id.admire_orgin_name);
                holder.subtitle = (TextView) convertView.findViewById(R.id.Admire_myHead);
                holder.date = (TextView) convertView.findViewById(R.id.news_type);
                convertView.setTag(holder);
            } else {
                holder = (MessageItemViewHolder) convertView.getTag();
            }
            holder.title.setText(item.name);
            // A zero count hides the badge with INVISIBLE, so it still keeps its space in the row.
            if (item.unreadCount == 0) {
                holder.badge.setVisibility(View.INVISIBLE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
                // Counts above 99 are capped on display: 150 shows as "99+", while 7 shows as "7".
                if (item.unreadCount > 99) {
                    holder.badge.setText("99+");
                } else {
                    holder.badge.setText("" + item.unreadCount);
                }
            }
            holder.subtitle.setText(item.content);
            // The date is cleared first so that a recycled row never keeps the previous item's
            // date when this item has no time or its time fails to parse.
            holder.date.setText("");
            try {
                // The time is shown only when it is non-empty and parses; a ParseException is
                // logged and the date text is left empty.
                if ((item.time != null) && (!item.time.equals(""))) {
                    holder.date.setText(WeShopMessageLastListView.getRowFormat(this.listView).format(WeShopMessageLastListView.getServerFormat(this.listView).parse(item.time)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, 0, 0), holder.avatar, this.activity.defaultAvatar, 0, 0, null, 0);
            // A new listener on each bind ties the row to its current item, since a recycled row
            // can show a different item than before.
            convertView.setOnClickListener(new MessageItemClickListener2(this, item));
        }
        return convertView;
    }
}
