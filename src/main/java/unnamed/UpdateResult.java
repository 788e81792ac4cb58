package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to the update check: a newer version, its size and download, or why none. */
public final class UpdateResult {
	public final ContentResult status;
	public final String version;
	public final String size;
	public final String downloadUrl;

	public UpdateResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		version = o.optString("version");
		size = o.optString("size");
		downloadUrl = o.optString("downloadUrl");
	}
}
