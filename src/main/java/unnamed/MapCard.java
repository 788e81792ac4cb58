/*
 * Parses a map card answer in its constructor: the status comes from "status" and the other fields
 * from the "card" object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A place's card as the server sends it (/map/Card): image, name, title, description, telephone. */
public final class MapCard {
	public final ContentResult status;
	public String image;
	public String name;
	public String title;
	public String description;
	public String phone;

	public MapCard(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		// A missing card is replaced by an empty object, so every field becomes empty text instead
		// of null.
		JSONObject c = o.optJSONObject("card") == null ? new JSONObject() : o.optJSONObject("card");
		image = c.optString("image");
		name = c.optString("name");
		title = c.optString("title");
		description = c.optString("description");
		phone = c.optString("phone");
	}
}
