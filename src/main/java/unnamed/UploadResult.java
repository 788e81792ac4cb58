package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of a photo upload: the status and the id the server gave the picture. */
public final class UploadResult {
	public final ContentResult status;
	public final String picId;

	public UploadResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		picId = o.optString("picId");
	}
}
