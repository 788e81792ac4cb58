package unnamed;

/** This product as an entry of the recent views. */
public final class RecentItem {
	final ProductItem data;

	RecentItem(ProductItem data) {
		this.data = data;
	}
}
