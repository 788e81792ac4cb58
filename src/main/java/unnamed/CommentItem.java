package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A comment as listed: its author, when and where, its images, and whether the user may delete it. */
public final class CommentItem implements java.io.Serializable {
	public long id;
	public long userId;
	public String avatarUrl;
	public String userName;
	/** 0 unknown, 1 male, 2 female. */
	public int gender;
	public String time;
	public String location;
	public ArrayList<String> images = new ArrayList<String>();
	/** Whether the comment is the user's own, so that its action (delete) shows. */
	public boolean actionEnabled;

	public CommentItem(JSONObject o) {
		id = o.optLong("id");
		userId = o.optLong("userId");
		avatarUrl = o.optString("avatarUrl");
		userName = o.optString("userName");
		gender = o.optInt("gender");
		time = o.optString("time");
		location = o.optString("location");
		JSONArray a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			images.add(a.optString(i));
		}
		actionEnabled = o.optBoolean("actionEnabled");
	}
}
