package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order: its trade id, its rows (OrderItem) and the actions it offers. */
public final class WeShopOrder {
	public final long tid;
	public final ArrayList items = new ArrayList();
	public final ArrayList actions = new ArrayList();

	public WeShopOrder(JSONObject o) {
		tid = o.optLong("tid");
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new OrderItem(a.optJSONObject(i)));
		}
		a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			actions.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
