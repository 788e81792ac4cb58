package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page as the server sends it (/content/Home): its title, and either HTML, a start module
 * or the list of module groups; the bottom grid's items, the panel and the notice.
 */
public final class HomePage {
	public final ContentResult status;
	public String title;
	public String html;
	/** 0: single-line list; any other value: the list with a comment line. */
	public int listStyle;
	/** Hides the account entry of the option list. */
	public boolean hideAccount;
	public StartModule startModule;
	public ArrayList groups = new ArrayList();
	public ArrayList bottomItems = new ArrayList();
	public PanelInfo panel;
	public NoticeInfo notice;

	public HomePage(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		title = o.optString("title");
		html = o.optString("html");
		listStyle = o.optInt("listStyle");
		hideAccount = o.optBoolean("hideAccount");
		if (o.optJSONObject("startModule") != null) {
			startModule = new StartModule(o.optJSONObject("startModule"));
		}
		JSONArray a = o.optJSONArray("groups");
		for (int i = 0; a != null && i < a.length(); i++) {
			groups.add(new ModuleGroup(a.optJSONObject(i)));
		}
		a = o.optJSONArray("bottomItems");
		for (int i = 0; a != null && i < a.length(); i++) {
			bottomItems.add(new ActionItem(a.optJSONObject(i)));
		}
		if (o.optJSONObject("panel") != null) {
			panel = new PanelInfo(o.optJSONObject("panel"));
		}
		if (o.optJSONObject("notice") != null) {
			notice = new NoticeInfo(o.optJSONObject("notice"));
		}
	}

	/** Reads a colour given as "#rrggbb" (or "#aarrggbb"); 0 when none is given. */
	static int color(String value) {
		if (value.length() == 7) {
			return (int) Long.parseLong("ff" + value.substring(1), 16);
		}
		return value.length() == 9 ? (int) Long.parseLong(value.substring(1), 16) : 0;
	}
}
