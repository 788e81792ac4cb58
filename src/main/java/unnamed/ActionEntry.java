package unnamed;

import org.json.JSONObject;

/** An answer's "action": the item that shows the answer as a whole. */
class ActionEntry {
	ActionItem action;

	ActionEntry(JSONObject o) {
		JSONObject a = o.optJSONObject("action");
		action = a == null ? new ActionItem() : new ActionItem(a);
	}
}
