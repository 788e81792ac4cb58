package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module of the home page: a row of the list or a cell of the grid, with its items. */
public final class ModuleGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	/** The row's icon and its comment line (the list with a comment line shows it). */
	public String iconUrl = "";
	public String comment = "";
	public ArrayList items = new ArrayList();

	public ModuleGroup() {
	}

	public ModuleGroup(JSONObject o) {
		title = o.optString("title");
		iconUrl = o.optString("iconUrl");
		comment = o.optString("comment");
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
