package unnamed;

import org.json.JSONObject;

/** The freight of one item of the order cart. */
public final class YunfeiItem {
	public final int itemId;
	public final YunfeiFee fee;

	YunfeiItem(JSONObject o) {
		itemId = o.optInt("itemId");
		fee = new YunfeiFee(o.optJSONObject("fee"));
	}
}
