package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to the new-content check: how many items came after LastID, the last. */
public final class NewCheckResponse {
	public final ContentResult status;
	public final int newCount;
	public final String lastId;
	public final String content;
	public final int zhuiType;
	public final int zhuiId;

	public NewCheckResponse(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		newCount = o.optInt("newCount");
		lastId = o.optString("lastId", "0");
		content = o.optString("content");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
