package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A seller of an order: the user, and the account that takes the payment. */
public final class SellerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long uid;
	public final long payUid;

	public SellerInfo(JSONObject o) {
		uid = o.optLong("uid");
		payUid = o.optLong("payUid");
	}
}
