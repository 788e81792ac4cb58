package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a weibo detail or a reply: its status, and the weibo when one is sent. */
public final class WeiboDetail {
	public final ContentResult result;
	public final WeiboItem item;

	public WeiboDetail(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = new ContentResult(o.optJSONObject("status"));
		item = o.has("item") ? new WeiboItem(o.getJSONObject("item")) : null;
	}
}
