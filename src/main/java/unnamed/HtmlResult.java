package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a person or commodity detail: its status, title and the page's HTML. */
public final class HtmlResult {
	public final ContentResult status;
	public final String title;
	public final Detail detail;

	public HtmlResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		title = o.optString("title");
		detail = new Detail(o.optJSONObject("detail"));
	}

	/** The HTML of the page: a person's or a commodity's. */
	public static final class Detail {
		public final String personData;
		public final String commodityData;

		Detail(JSONObject o) {
			personData = o == null ? "" : o.optString("personData");
			commodityData = o == null ? "" : o.optString("commodityData");
		}
	}
}
