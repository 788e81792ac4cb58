package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of comments: its status, the comments and how many pages there are. */
public final class CommentListResult {
	public final ContentResult status;
	public final ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public final int pageCount;

	public CommentListResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		pageCount = o.optInt("pageCount", 1);
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new CommentItem(a.getJSONObject(i)));
		}
	}
}
