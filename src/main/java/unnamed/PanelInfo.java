package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The panel that the home screen shows over its content for a while: an icon that opens its first item. */
public final class PanelInfo {
	public String iconUrl;
	public int backgroundColor;
	/** Milliseconds until the panel hides itself. */
	public int duration;
	public ArrayList items = new ArrayList();

	public PanelInfo(JSONObject o) {
		iconUrl = o.optString("iconUrl");
		backgroundColor = HomePage.color(o.optString("backgroundColor"));
		duration = o.optInt("duration", 3000);
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
