package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address as the server keeps it. The callers read the same values under two names:
 * id and receiverId, name and receiverName; area is the region's path, address the area and street.
 */
public final class ReceiverAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public int receiverId;
	public String name;
	public String receiverName;
	public String phone;
	public String postcode;
	public String area;
	public String street;
	public String address;
	/** The city, which the freight depends on, and the district, which the order info does. */
	public int cityId;
	public int regionId;
	public boolean isDefault;

	public ReceiverAddress(JSONObject o) {
		id = receiverId = o.optInt("id");
		name = receiverName = o.optString("name");
		phone = o.optString("phone");
		postcode = o.optString("postcode");
		area = o.optString("area");
		street = o.optString("street");
		address = (area + " " + street).trim();
		cityId = o.optInt("cityId");
		regionId = o.optInt("regionId");
		isDefault = o.optBoolean("isDefault");
	}
}
