package unnamed;

import android.content.Context;
import android.util.Log;

/** Logging and the addresses of the server's images. */
public final class ApiClient {
	private ApiClient() {
	}

	public static void log(String message) {
		log("ZhuiDebug", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}

	/** The address of an image, asking the server for that size (0: as it is). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		String full = url.startsWith("http") ? url : AppConfig.getBaseUrl(context, "") + url;
		if (width <= 0 && height <= 0) {
			return full;
		}
		return full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}
}
