package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A product as a list shows it (recommended, recently viewed, in the cart): what a tap opens. */
public final class ProductItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	/** The unit price as the server writes it, e.g. "12.50". */
	public String price = "0";
	public ActionItem action;

	public ProductItem() {
	}

	public ProductItem(JSONObject o) {
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		price = o.optString("price", "0");
		JSONObject a = o.optJSONObject("action");
		action = a == null ? new ActionItem() : new ActionItem(a);
	}
}
