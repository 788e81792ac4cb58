package unnamed;

import org.json.JSONObject;

/** A cell of the image/text grid: image, title and the item it opens. */
public class EntryItem {
	public String title;
	public String imageUrl;
	public ActionItem action;

	EntryItem() {
	}

	public EntryItem(JSONObject o) {
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		action = new ActionItem(o.optJSONObject("action") == null ? new JSONObject() : o.optJSONObject("action"));
	}
}
