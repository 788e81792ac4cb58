package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One action of the server: what a module, row or button opens. actionType is the code that
 * ActionDispatcher and BaseActivity open a screen for.
 */
public final class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public int actionId;
	public String actionParam = "";
	public int actionType;
	public int body;
	public String domain = "";
	public String extra = "";
	public String iconUrl;
	public boolean keepHistory = true;
	public int kind;
	public String pageId = "";
	public String params = "";
	public String prefix = "";
	public String query = "";
	public boolean requireLogin;
	public boolean selected;
	public String sourceId;
	public int state;
	public int timeout;
	public String title = "";
	public int type;
	public int uiControl;
	public String urlPath = "";
	public int zid;

	public ActionItem() {
	}

	/** The item that a link names: a module page (its query goes with it) or an action call. */
	public ActionItem(Url url) {
		if (url.type == UrlType.PAGE) {
			actionType = cn.zhui.client2370490.view.ModulePageView.TYPE;
			pageId = url.target;
			actionParam = url.query;
		} else if (url.type == UrlType.ACTIONITEMS) {
			actionType = ActionDispatcher.TYPE_CALL;
			actionId = Integer.parseInt(url.target);
			prefix = url.query.length() == 0 ? "" : "&" + url.query;
		}
	}

	/** A copy of the item, whose params can change without changing this one's. */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** The item as the server names it in a share: its action, and its source when it has one. */
	public String getId() {
		return sourceId == null ? String.valueOf(actionId) : actionId + ":" + sourceId;
	}

	/** Reads an item as the server sends it: the keys are the field names. */
	public ActionItem(JSONObject o) {
		actionId = o.optInt("actionId");
		actionParam = o.optString("actionParam");
		actionType = o.optInt("actionType");
		body = o.optInt("body");
		domain = o.optString("domain");
		extra = o.optString("extra");
		iconUrl = o.optString("iconUrl", null);
		keepHistory = o.optBoolean("keepHistory", true);
		kind = o.optInt("kind");
		pageId = o.optString("pageId");
		params = o.optString("params");
		prefix = o.optString("prefix");
		query = o.optString("query");
		requireLogin = o.optBoolean("requireLogin");
		selected = o.optBoolean("selected");
		sourceId = o.optString("sourceId", null);
		state = o.optInt("state");
		timeout = o.optInt("timeout");
		title = o.optString("title");
		uiControl = o.optInt("uiControl");
		urlPath = o.optString("urlPath");
		zid = o.optInt("zid");
	}
}
