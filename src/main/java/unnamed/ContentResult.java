package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome of a request as the server states it: success and message, and for a page the
 * actions it offers and whether more of it is to come. Answers carry it as their "status".
 */
public final class ContentResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	/** Whether the page is whole; an incomplete one offers to load more. */
	public boolean complete = true;
	/** Whether loading more is refused. */
	public boolean retryDisabled;

	/** Reads a status object; a missing one is a failure. */
	public ContentResult(JSONObject o) {
		if (o == null) {
			return;
		}
		success = o.optBoolean("success");
		message = o.optString("message");
		complete = o.optBoolean("complete", true);
		retryDisabled = o.optBoolean("retryDisabled");
		JSONArray a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			actions.add(new ActionItem(a.optJSONObject(i)));
		}
	}

	public ContentResult(String json) throws JSONException {
		this(new JSONObject(json));
	}
}
