package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A plain answer of the server: its status, and the login string or value it returns. */
public final class ApiResult {
	public final ContentResult status;
	public final String loginString;
	public final String value;

	public ApiResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		loginString = o.optString("loginString");
		value = o.optString("value");
	}
}
