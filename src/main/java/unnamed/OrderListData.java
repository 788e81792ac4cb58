package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders as the server sends them: a page of my orders (orders, pageCount), or one order's detail
 * (order, receiver, summary). items are the rows an OrderDetailAdapter shows: the detail's rows end
 * with the summary row.
 */
public final class OrderListData {
	public ContentResult status;
	public final ArrayList items = new ArrayList();
	public final ArrayList orders = new ArrayList();
	public int pageCount;
	public WeShopOrder order;
	public Receiver receiver;
	public Summary summary;

	public OrderListData() {
	}

	public OrderListData(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		pageCount = o.optInt("pageCount");
		JSONArray a = o.optJSONArray("orders");
		for (int i = 0; a != null && i < a.length(); i++) {
			orders.add(new WeShopOrder(a.optJSONObject(i)));
		}
		if (o.has("order")) {
			order = new WeShopOrder(o.getJSONObject("order"));
			items.addAll(order.items);
			items.add(new OrderItem(new JSONObject()));
			JSONObject r = o.optJSONObject("receiver");
			receiver = new Receiver(r == null ? new JSONObject() : r);
			JSONObject s = o.optJSONObject("summary");
			summary = new Summary(s == null ? new JSONObject() : s);
		}
	}

	public static final class Receiver {
		public final String name;
		public final String phone;
		public final String address;

		Receiver(JSONObject o) {
			name = o.optString("name");
			phone = o.optString("phone");
			address = o.optString("address");
		}
	}

	public static final class Summary {
		public final String message;
		public final String cost;

		Summary(JSONObject o) {
			message = o.optString("message");
			cost = o.optString("cost");
		}
	}
}
