package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the freight calculator: a fee for each item of the order cart. */
public final class YunfeiResponse {
	public final ContentResult status;
	public final ArrayList items = new ArrayList();

	public YunfeiResponse(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new YunfeiItem(a.getJSONObject(i)));
		}
	}
}
