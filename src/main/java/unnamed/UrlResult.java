package unnamed;

/** How a page's web part handles a link: load it itself, or what the link names. */
public final class UrlResult {
	public final boolean loadInWebView;
	public final UrlType type;
	public final String targetId;

	public UrlResult(Url url) {
		loadInWebView = url.type == UrlType.WEB;
		type = url.type;
		targetId = url.target;
	}
}
