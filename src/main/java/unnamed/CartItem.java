package unnamed;

/** A row of the cart: a shop's row (no product) or one of its products with the quantity bought. */
public final class CartItem {
	public String shopName = "";
	public ProductItem product;
	public int quantity;
	public int stock;
	public boolean checked;
}
