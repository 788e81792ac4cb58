package unnamed;

/**
 * A link of the app's own kinds, "kind:target?query": "page:12?Keyword=tea" (module page 12),
 * "action:7?x=1" or "actionitems:7" (the action call 7), "actiongroup:7"; or a web address.
 */
public final class Url {
	public final UrlType type;
	public final String target;
	public final String query;

	public Url(String url) {
		int colon = url.indexOf(':');
		String kind = colon < 0 ? "" : url.substring(0, colon);
		String rest = url.substring(colon + 1);
		int q = rest.indexOf('?');
		target = q < 0 ? rest : rest.substring(0, q);
		query = q < 0 ? "" : rest.substring(q + 1);
		if (kind.equals("http") || kind.equals("https")) {
			type = UrlType.WEB;
		} else if (kind.equals("page")) {
			type = UrlType.PAGE;
		} else if (kind.equals("action") || kind.equals("actionitems")) {
			type = UrlType.ACTIONITEMS;
		} else if (kind.equals("actiongroup")) {
			type = UrlType.ACTIONGROUP;
		} else {
			type = UrlType.OTHER;
		}
	}
}
