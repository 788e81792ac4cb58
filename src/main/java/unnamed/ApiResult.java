package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A plain answer of the server: its status, and the login string, value or comment it returns. */
public final class ApiResult {
	public final ContentResult status;
	public final String loginString;
	public final String value;
	/** The comment that a comment post returns, as listed; null when there is none. */
	public final CommentItem comment;

	public ApiResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		loginString = o.optString("loginString");
		value = o.optString("value");
		comment = o.has("comment") ? new CommentItem(o.getJSONObject("comment")) : null;
	}
}
