package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A weibo: its group, id and author, and once loaded its title and content (HTML with its replies). */
public final class WeiboItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupId;
	public int weiboId;
	public String userId = "";
	public String title = "";
	public String content = "";

	public WeiboItem() {
	}

	public WeiboItem(JSONObject o) {
		groupId = o.optInt("groupId");
		weiboId = o.optInt("weiboId");
		userId = o.optString("userId");
		title = o.optString("title");
		content = o.optString("content");
	}
}
