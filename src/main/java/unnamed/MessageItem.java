package unnamed;

import org.json.JSONObject;

/** A conversation as listed: the other user, the last message and its time, and how many are unread. */
public final class MessageItem {
	public long uid;
	public String name;
	public String avatarUrl;
	public String content;
	/** "yyyy-MM-dd HH:mm:ss" */
	public String time;
	public int unreadCount;

	public MessageItem(JSONObject o) {
		uid = o.optLong("uid");
		name = o.optString("name");
		avatarUrl = o.optString("avatarUrl");
		content = o.optString("content");
		time = o.optString("time");
		unreadCount = o.optInt("unreadCount");
	}
}
