package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the phone-code login: its status and the user it logged in. */
public final class LoginResult {
	public final ContentResult status;
	public final JSONObject userInfo;

	public LoginResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		userInfo = o.optJSONObject("userInfo");
	}
}
