/*
 * Parses a parcel-tracking answer into its status and, in array order, each element of "entries"
 * as a LogisticEntry in data.entries.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The tracking of a parcel: the status and the entries, newest first. */
public final class ApiResponse {
	public final ContentResult status;
	public final Data data = new Data();

	public ApiResponse(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		// A missing or non-array "entries" leaves data.entries empty instead of throwing.
		JSONArray a = o.optJSONArray("entries");
		for (int i = 0; a != null && i < a.length(); i++) {
			data.entries.add(new LogisticEntry(a.optJSONObject(i)));
		}
	}

	public static final class Data {
		public final ArrayList entries = new ArrayList();
	}
}
