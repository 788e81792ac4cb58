/*
 * A tap on a message row dispatches a newly built action of type 240 whose params carry the row's
 * uid as ToUID and ItemId set to 0.
 */
package unnamed;

import android.view.View;

final class MessageItemClickListener2 implements View.OnClickListener {
    private MessageListAdapter adapter;
    private MessageItem item;

    MessageItemClickListener2(MessageListAdapter adapter, MessageItem messageItem) {
        this.adapter = adapter;
        this.item = messageItem;
    }

    public final void onClick(View v) {
        ActionItem ac = new ActionItem();
        ac.actionType = 240;
        // For example, uid 42 gives "&ToUID=42&ItemId=0".
        ac.params = "&ToUID=" + this.item.uid + "&ItemId=0";
        ActionDispatcher.dispatch(this.adapter.activity, ac, null);
    }
}
