/*
 * Parses one section from JSON; missing strings become empty, and missing sizes become 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A section of a module page: a title, an image and its items. */
public final class Section implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	public int width;
	public int height;
	public ArrayList items = new ArrayList();

	public Section(JSONObject o) {
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		width = o.optInt("width");
		height = o.optInt("height");
		JSONArray a = o.optJSONArray("items");
		// A missing items array leaves the list empty; optJSONObject yields null for an element
		// that is not an object, and that null goes to ActionItem.
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
