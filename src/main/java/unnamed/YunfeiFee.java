package unnamed;

import org.json.JSONObject;

/** The freight of one item: code 1 priced (feeDetail), 0 or -1 not deliverable (message says why). */
public final class YunfeiFee {
	public final int code;
	public final String message;
	public final OrderSubmitResult.Money feeDetail;

	YunfeiFee(JSONObject o) {
		code = o.optInt("code");
		message = o.optString("message");
		feeDetail = o.has("feeDetail") ? new OrderSubmitResult.Money(o.optJSONObject("feeDetail")) : null;
	}
}
