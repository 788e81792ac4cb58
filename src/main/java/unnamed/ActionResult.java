package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An action's result as the server states it: success, message, return code and the items it offers. */
public final class ActionResult {
	public final ContentResult status;
	public final boolean success;
	public final String message;
	public final int returnCode;
	public final ArrayList items = new ArrayList();

	public ActionResult(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ContentResult(o);
		success = status.success;
		message = status.message;
		returnCode = o.optInt("returnCode");
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
