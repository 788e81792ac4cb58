package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One block of a module page: its kind ("grid", "list", "gallery", "search", "image"), how its
 * cells look, and its sections. A search block's url is the template with {zhuiword}.
 */
public final class PageConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public String kind;
	public int columns;
	/** 0: as inflated; 1: the divider colour; other: the alternate one. */
	public int dividerStyle;
	public boolean hideText;
	/** 0: sized to the display; 1-3: 32, 48, 64 dp squares; 4: display-wide. */
	public int imageMode;
	/** 0-7: the cell's colours; 8, 9: striped rows. */
	public int style;
	public String url;
	public ArrayList sections = new ArrayList();

	public PageConfig(JSONObject o) {
		kind = o.optString("kind");
		columns = o.optInt("columns", 1);
		dividerStyle = o.optInt("dividerStyle");
		hideText = o.optBoolean("hideText");
		imageMode = o.optInt("imageMode");
		style = o.optInt("style");
		url = o.optString("url");
		JSONArray a = o.optJSONArray("sections");
		for (int i = 0; a != null && i < a.length(); i++) {
			sections.add(new Section(a.optJSONObject(i)));
		}
	}
}
