/*
 * Parses a product-detail answer once, in its constructor, into public fields that start with
 * defaults. A section missing from the JSON therefore keeps empty text, zero ids, a price of "0"
 * and empty lists. The private strings and products helpers append an array's entries to the list
 * they are given, and do nothing when the array is missing. The product's recent items and the
 * recommended items both go through products, so both lists hold ProductItem entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A product's detail (/weshop/item/WsItemDetails): the product, its shop, recommended items, comments, pictures. */
public final class ItemDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ContentResult status;
	public final Product product = new Product();
	public final Shop shop = new Shop();
	public final ArrayList recommendItems = new ArrayList();
	public final CommentInfo commentInfo = new CommentInfo();
	/** The addresses of the product's pictures, for the picture screen. */
	public final ArrayList<String> pictures = new ArrayList<String>();

	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String value = "0";
		public String currencySymbol = "";
	}

	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String title = "";
		public final Price price = new Price();
		public int stock;
		public final ArrayList imageUrls = new ArrayList();
		/** The products this user viewed before, newest first. */
		public final ArrayList recentItems = new ArrayList();
		/** Whether this product is among the recent views shown. */
		public boolean viewed;
	}

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String name = "";
	}

	public static final class CommentInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		/** Opens all the product's comments. */
		public ActionItem moreAction = new ActionItem();
		public ArrayList latestComments = new ArrayList();
	}

	public ItemDetailResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		JSONObject p = o.optJSONObject("product");
		if (p != null) {
			product.id = p.optLong("id");
			product.title = p.optString("title");
			product.stock = p.optInt("stock");
			JSONObject pr = p.optJSONObject("price");
			if (pr != null) {
				// A price object without a value keeps "0", the same as having no price object at
				// all.
				product.price.value = pr.optString("value", "0");
				product.price.currencySymbol = pr.optString("currencySymbol");
			}
			strings(p.optJSONArray("imageUrls"), product.imageUrls);
			products(p.optJSONArray("recentItems"), product.recentItems);
		}
		JSONObject s = o.optJSONObject("shop");
		if (s != null) {
			shop.id = s.optLong("id");
			shop.name = s.optString("name");
		}
		products(o.optJSONArray("recommendItems"), recommendItems);
		JSONObject c = o.optJSONObject("commentInfo");
		// moreAction is replaced only when commentInfo holds an object under that key; otherwise
		// the empty ActionItem set on the field stays.
		if (c != null && c.optJSONObject("moreAction") != null) {
			commentInfo.moreAction = new ActionItem(c.optJSONObject("moreAction"));
		}
		// With no commentInfo object, latest is null and the loop below adds nothing.
		JSONArray latest = c == null ? null : c.optJSONArray("latestComments");
		// Unlike the opt-based helpers, getJSONObject throws JSONException for an entry that is
		// not an object, and this stops the whole constructor.
		for (int i = 0; latest != null && i < latest.length(); i++) {
			commentInfo.latestComments.add(new CommentItem(latest.getJSONObject(i)));
		}
		strings(o.optJSONArray("pictures"), pictures);
	}

	/**
	 * Each element is added as text through optString, so a number in the array is added as its
	 * string form.
	 */
	private static void strings(JSONArray a, ArrayList list) {
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(a.optString(i));
		}
	}

	private static void products(JSONArray a, ArrayList list) {
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(new ProductItem(a.optJSONObject(i)));
		}
	}
}
