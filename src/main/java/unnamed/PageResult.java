/*
 * Builds a module page from the server's JSON body. Blocks become PageConfig objects in the order
 * sent. The six row and divider colours start at the field defaults, and only keys present under
 * "colors" replace them, each parsed by HomePage.color as backgroundColor is.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module page as the server sends it (/content/Page): HTML, or blocks of sections (each block a
 * PageConfig), with its background and the colours of its rows and dividers.
 */
public final class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ContentResult status;
	public String title;
	public String html;
	/** 0: none. */
	public int backgroundColor;
	public String backgroundImageUrl;
	public ArrayList blocks = new ArrayList();
	public int dividerColor = 0xffdddddd;
	public int altDividerColor = 0xff90a4ae;
	public int evenRowColor = 0xffffffff;
	public int oddRowColor = 0xfff1f8e9;
	public int altEvenRowColor = 0xffe3f2fd;
	public int altOddRowColor = 0xffffffff;

	public PageResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		status = new ContentResult(o.optJSONObject("status"));
		title = o.optString("title");
		html = o.optString("html");
		backgroundColor = HomePage.color(o.optString("backgroundColor"));
		backgroundImageUrl = o.optString("backgroundImageUrl");
		JSONArray a = o.optJSONArray("blocks");
		// The a != null guard lets a body without "blocks" leave the list empty instead of
		// failing.
		for (int i = 0; a != null && i < a.length(); i++) {
			blocks.add(new PageConfig(a.optJSONObject(i)));
		}
		JSONObject c = o.optJSONObject("colors");
		// Field initializers have run before this body, so with no "colors" object every colour
		// keeps its default.
		if (c != null) {
			dividerColor = color(c, "divider", dividerColor);
			altDividerColor = color(c, "altDivider", altDividerColor);
			evenRowColor = color(c, "evenRow", evenRowColor);
			oddRowColor = color(c, "oddRow", oddRowColor);
			altEvenRowColor = color(c, "altEvenRow", altEvenRowColor);
			altOddRowColor = color(c, "altOddRow", altOddRowColor);
		}
	}

	/**
	 * has() tells an absent key, which keeps the default, from a present one. For example,
	 * {"divider": …} alone changes only dividerColor and leaves the other five as initialized.
	 */
	private static int color(JSONObject c, String name, int otherwise) {
		return c.has(name) ? HomePage.color(c.optString(name)) : otherwise;
	}
}
