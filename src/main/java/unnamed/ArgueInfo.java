package unnamed;

/** What a complaint is about: the query that names the order ("TID=…"). */
public final class ArgueInfo {
	public final String query;

	public ArgueInfo(String query) {
		this.query = query;
	}
}
