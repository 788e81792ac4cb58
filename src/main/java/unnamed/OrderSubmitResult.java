package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order info of a product to buy (ApiClient.getOrderInfo): discount and freight, the default
 * receiver, the sellers, and what the order is submitted with.
 */
public final class OrderSubmitResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ContentResult result;
	public final DiscountInfo discountInfo = new DiscountInfo();
	public final FreightInfo freightInfo = new FreightInfo();
	/** The user's default receiver; null when none is saved. */
	public final ReceiverAddress address;
	public final boolean hasAddress;
	/** What the order info row opens. */
	public final ActionItem action;
	public final String orderIdentity;
	public final String deliver;
	public final ArrayList sellers = new ArrayList();

	/** An amount of money as the server writes it ("8.00"), with its currency symbol. */
	public static final class Money implements Serializable {
		private static final long serialVersionUID = 1L;
		public String amount;
		public String symbol;

		public Money(JSONObject o) {
			this(o.optString("amount"), o.optString("symbol"));
		}

		public Money(String amount, String symbol) {
			this.amount = amount;
			this.symbol = symbol;
		}

		public String text() {
			return symbol + amount;
		}
	}

	public static final class DiscountInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		/** How many discounts apply. */
		public int count;
		public Money discount;
	}

	public static final class FreightInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public Money freight;
	}

	public OrderSubmitResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = new ContentResult(o.optJSONObject("status"));
		JSONObject d = o.optJSONObject("discountInfo");
		if (d != null) {
			discountInfo.count = d.optInt("count");
			discountInfo.discount = d.has("discount") ? new Money(d.getJSONObject("discount")) : null;
		}
		JSONObject f = o.optJSONObject("freightInfo");
		freightInfo.freight = f != null && f.has("freight") ? new Money(f.getJSONObject("freight")) : null;
		address = o.has("address") ? new ReceiverAddress(o.getJSONObject("address")) : null;
		hasAddress = o.optBoolean("hasAddress");
		action = o.has("action") ? new ActionItem(o.getJSONObject("action")) : new ActionItem();
		orderIdentity = o.optString("orderIdentity");
		deliver = o.optString("deliver");
		JSONArray s = o.optJSONArray("sellers");
		for (int i = 0; s != null && i < s.length(); i++) {
			sellers.add(new SellerInfo(s.getJSONObject(i)));
		}
	}
}
