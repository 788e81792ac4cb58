package unnamed;

import org.json.JSONObject;

/** One tracking entry: its time ("yyyy-MM-dd HH:mm:ss"), what happened, and its day label. */
public final class LogisticEntry {
	public final String timeText;
	public final String text;
	public String dayLabel = "";

	public LogisticEntry(JSONObject o) {
		timeText = o.optString("time");
		text = o.optString("text");
	}
}
