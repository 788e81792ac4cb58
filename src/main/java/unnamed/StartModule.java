package unnamed;

import org.json.JSONObject;

/** The module page that the home page shows in place of its lists, with its background. */
public final class StartModule {
	/** 0: no background colour. */
	public int backgroundColor;
	public String backgroundImage;
	/** The module page to load. */
	public ActionItem item;

	public StartModule(JSONObject o) {
		backgroundColor = HomePage.color(o.optString("backgroundColor"));
		backgroundImage = o.optString("backgroundImage");
		item = new ActionItem(o.optJSONObject("item") == null ? new JSONObject() : o.optJSONObject("item"));
	}
}
