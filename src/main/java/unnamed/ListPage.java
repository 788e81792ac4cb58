package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a list screen as the server sends it (/content/List): its entries (image and title)
 * or its images, whether more pages follow, and the options it offers.
 */
public final class ListPage {
	public final ContentResult result;
	public String title;
	public boolean hasMore;
	public int pageCount;
	public ArrayList entries = new ArrayList();
	public ArrayList images = new ArrayList();
	public ArrayList options = new ArrayList();

	public ListPage(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = new ContentResult(o.optJSONObject("status"));
		title = o.optString("title");
		hasMore = o.optBoolean("hasMore");
		pageCount = o.optInt("pageCount", 1);
		JSONArray a = o.optJSONArray("entries");
		for (int i = 0; a != null && i < a.length(); i++) {
			entries.add(new EntryItem(a.optJSONObject(i)));
		}
		a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			images.add(new ImageItem(a.optJSONObject(i)));
		}
		a = o.optJSONArray("options");
		for (int i = 0; a != null && i < a.length(); i++) {
			options.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
