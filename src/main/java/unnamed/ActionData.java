package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server form ("ApiFormShowList"): its status, its own action (target), its actions (the first
 * sends the form), rows, check items, text fields (params: the field's name; kind 1: several
 * lines), the compose field's name, and what may be attached (attach: 1 a file, 2 a photo).
 */
public final class ActionData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ContentResult status;
	public ActionItem target;
	public ArrayList items = new ArrayList();
	public ArrayList rows = new ArrayList();
	public ArrayList checks = new ArrayList();
	public ArrayList fields = new ArrayList();
	public String composeKey;
	public int attach;

	public ActionData(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		JSONObject t = o.optJSONObject("target");
		target = t == null ? null : new ActionItem(t);
		read(o.optJSONArray("items"), items);
		read(o.optJSONArray("checks"), checks);
		read(o.optJSONArray("fields"), fields);
		JSONArray a = o.optJSONArray("rows");
		for (int i = 0; a != null && i < a.length(); i++) {
			rows.add(new ImageData(a.optJSONObject(i)));
		}
		composeKey = o.optString("composeKey", null);
		attach = o.optInt("attach");
	}

	private static void read(JSONArray a, ArrayList list) {
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
