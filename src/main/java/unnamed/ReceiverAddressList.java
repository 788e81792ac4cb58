/*
 * Parses the user's saved receiver addresses from the server's JSON body; a missing "addresses"
 * array yields an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The user's saved receiver addresses. */
public final class ReceiverAddressList implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ContentResult status;
	public final ArrayList addresses = new ArrayList();

	public ReceiverAddressList(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		JSONArray a = o.optJSONArray("addresses");
		for (int i = 0; a != null && i < a.length(); i++) {
			// getJSONObject throws a JSONException on an element that is not an object, and the
			// constructor passes it on.
			addresses.add(new ReceiverAddress(a.getJSONObject(i)));
		}
	}
}
