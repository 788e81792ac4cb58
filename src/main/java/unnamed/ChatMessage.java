package unnamed;

import org.json.JSONObject;

/** A message of a conversation: its sender (uid 0: the user), when it was sent (title) and its text. */
public final class ChatMessage {
	/** 0 marks the row that loads earlier messages. */
	public long id;
	public long uid;
	public boolean isSelf;
	public String title = "";
	public String content = "";
	public String avatarUrl = "";

	public ChatMessage() {
	}

	public ChatMessage(JSONObject o) {
		id = o.optLong("id");
		uid = o.optLong("uid");
		isSelf = o.optBoolean("isSelf");
		title = o.optString("title");
		content = o.optString("content");
		avatarUrl = o.optString("avatarUrl");
	}
}
