package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The web-app shell's splash ad: shown again only after intervalMinutes, on bgColor, for
 * delayMillis; a tap on its image opens the first of its items.
 */
public final class SplashConfig {
	public final long intervalMinutes;
	public final int bgColor;
	public final String imageUrl;
	public final long delayMillis;
	public final ArrayList items = new ArrayList();

	public SplashConfig(Context context, JSONObject o) {
		intervalMinutes = o.optLong("intervalMinutes");
		bgColor = Color.parseColor(o.optString("bgColor", "#000000"));
		imageUrl = ApiClient.getImageUrl(context, o.optString("imageUrl"), 0, 0);
		delayMillis = o.optLong("delayMillis", 3000);
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
