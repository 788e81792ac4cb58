package unnamed;

/** What a link in a page names: a web page, an action group, an action's items, a module page, or something else. */
public enum UrlType {
	WEB, ACTIONGROUP, ACTIONITEMS, PAGE, OTHER
}
