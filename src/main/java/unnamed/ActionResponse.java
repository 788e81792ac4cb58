package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the action call (/action/Result): its status and the items it hands on. */
final class ActionResponse extends ActionEntry {
	final ContentResult status;
	final ArrayList items = new ArrayList();

	ActionResponse(String body) throws JSONException {
		this(new JSONObject(body));
	}

	private ActionResponse(JSONObject o) {
		super(o);
		status = new ContentResult(o.optJSONObject("status"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
