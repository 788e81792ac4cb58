package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the automatic registration: status, login string and the generated account. */
public final class RegResult {
	public final ContentResult status;
	public final String loginString;
	public final String username;
	public final String password;

	public RegResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		loginString = o.optString("loginString");
		username = o.optString("username");
		password = o.optString("password");
	}
}
