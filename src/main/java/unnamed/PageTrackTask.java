package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/** Tells the server (/content/Track) that a page was shown; kind 0 is a page of a web view. */
public final class PageTrackTask extends AsyncTask {
	private final Context context;
	private final String url;
	private final int kind;

	public PageTrackTask(Context context, String url, int kind) {
		this.context = context;
		this.url = url;
		this.kind = kind;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/content/Track." + AppConfig.pageExtension
					+ "?Kind=" + kind + "&Url=" + URLEncoder.encode(url == null ? "" : url, "UTF-8")
					+ AppConfig.getCommonParams(context), 0, false, false);
		} catch (Exception e) {
			ApiClient.error("PageTrackTask", url, e);
			return null;
		}
	}
}
