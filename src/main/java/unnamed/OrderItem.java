package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One row of an order: a bought item (goods set) with its actions, or the order's summary row. */
public final class OrderItem {
	public final ActionItem action;
	public final ArrayList actions = new ArrayList();
	public final int count;
	/** The item's goods id; null for the summary row. */
	public final String goods;
	public final String imageUrl;
	public final Price price;
	public final String remark;
	public final String subtitle;
	public final String title;

	public OrderItem(JSONObject o) {
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : new ActionItem(a);
		JSONArray list = o.optJSONArray("actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		count = o.optInt("count");
		goods = o.optString("goods", null);
		imageUrl = o.optString("imageUrl");
		price = new Price(o.optDouble("price", 0));
		remark = o.optString("remark");
		subtitle = o.optString("subtitle");
		title = o.optString("title");
	}

	/** An amount of money. */
	public static final class Price {
		public final double value;

		public Price(double value) {
			this.value = value;
		}

		public String format() {
			return String.format("¥%.2f", value);
		}
	}
}
