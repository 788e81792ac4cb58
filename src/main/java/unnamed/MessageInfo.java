package unnamed;

import java.util.AbstractMap;
import java.util.Map;

import org.json.JSONObject;

/** A sender of a conversation, as the info panel shows it: avatar, name and a labelled text about them. */
public final class MessageInfo {
	public long uid;
	public String name;
	public String avatarUrl;
	public Map.Entry<String, String> text;

	public MessageInfo(JSONObject o) {
		uid = o.optLong("uid");
		name = o.optString("name");
		avatarUrl = o.optString("avatarUrl");
		text = new AbstractMap.SimpleEntry<String, String>(o.optString("label"), o.optString("text"));
	}
}
