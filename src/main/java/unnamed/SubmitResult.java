package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of an order submit: the trade, and whether it is to be paid now. */
public final class SubmitResult {
	public final ContentResult status;
	public final long tradeId;
	public final boolean requiresPayment;

	public SubmitResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		tradeId = o.optLong("tradeId");
		requiresPayment = o.optBoolean("requiresPayment");
	}
}
