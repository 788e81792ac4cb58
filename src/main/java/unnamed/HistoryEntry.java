package unnamed;

/** A page that the inner web view visited: its address, whether it was a reload, and whether the web view showed it. */
public final class HistoryEntry {
	final String url;
	final boolean reload;
	final boolean inWebView;

	HistoryEntry(String url, boolean reload, boolean inWebView) {
		this.url = url;
		this.reload = reload;
		this.inWebView = inWebView;
	}
}
