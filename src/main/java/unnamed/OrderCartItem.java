package unnamed;

/**
 * A row of the order cart: a product (title, price, its typed amount) or, with no title, a shop's
 * summary (name, item count, goods total, its freight rows in itemGroups[extraId], note and tag).
 */
public final class OrderCartItem {
	public String title;
	public double price;
	public int cartItemId;
	public String name;
	public int unit;
	public String label;
	public OrderSubmitResult.Money totalFee;
	public boolean hasExtra;
	public int extraId;
	public int noteFlag;
	public String noteText;
	public int tagFlag;
	public String tagText;
}
