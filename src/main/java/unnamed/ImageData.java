package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of a form: its text, thumbnail (opening the source's images) and the action it offers. */
public final class ImageData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String sourceId;
	public String title;
	public String imageUrl;
	public ActionItem action;

	public ImageData(JSONObject o) {
		sourceId = o.optString("sourceId", null);
		title = o.optString("title");
		imageUrl = o.optString("imageUrl", null);
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : new ActionItem(a);
	}
}
