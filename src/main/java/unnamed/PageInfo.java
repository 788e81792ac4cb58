package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One page of an article as the server sends it: status (with its actions), title, HTML and its web address. */
public final class PageInfo {
	public final ContentResult status;
	public final String title;
	public final String html;
	public final String url;

	public PageInfo(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		title = o.optString("title");
		html = o.optString("html");
		url = o.optString("url", null);
	}
}
