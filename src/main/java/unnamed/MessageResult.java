/*
 * Parses one answer in its constructor into a status, a page count and three lists, each filled
 * from its own array. Only the arrays present in the answer fill their lists; the others stay
 * empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of conversations (messages), or of one conversation (chats, with the infos of its senders). */
public final class MessageResult {
	public final ContentResult status;
	public final int pageCount;
	public final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	public final ArrayList<ChatMessage> chats = new ArrayList<ChatMessage>();
	public final ArrayList<MessageInfo> infos = new ArrayList<MessageInfo>();

	public MessageResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		// The page count is 1 when the answer has none.
		pageCount = o.optInt("pageCount", 1);
		JSONArray a = o.optJSONArray("messages");
		// getJSONObject throws JSONException for an entry that is not an object, and this stops
		// the parse; the same holds for the two loops below.
		for (int i = 0; a != null && i < a.length(); i++) {
			messages.add(new MessageItem(a.getJSONObject(i)));
		}
		a = o.optJSONArray("chats");
		for (int i = 0; a != null && i < a.length(); i++) {
			chats.add(new ChatMessage(a.getJSONObject(i)));
		}
		a = o.optJSONArray("infos");
		for (int i = 0; a != null && i < a.length(); i++) {
			infos.add(new MessageInfo(a.getJSONObject(i)));
		}
	}
}
