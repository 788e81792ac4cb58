/*
 * Parses a city-list answer into its status and each element of "cities" as a CityItem built from
 * its "id" and "name"; an element that is not an object makes getJSONObject throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The cities under one of the tree (provinces under 0), and whether they have cities under them. */
public final class CityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ContentResult result;
	public final boolean hasSubCities;
	public final ArrayList cities = new ArrayList();

	public CityListInfo(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = new ContentResult(o.optJSONObject("status"));
		JSONArray a = o.optJSONArray("cities");
		for (int i = 0; a != null && i < a.length(); i++) {
			cities.add(new CityItem(a.getJSONObject(i).optInt("id"), a.getJSONObject(i).optString("name")));
		}
		// hasSubCities only tells whether this answer listed any city, and a missing "cities"
		// array gives false.
		hasSubCities = !cities.isEmpty();
	}
}
