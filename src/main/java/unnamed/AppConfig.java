package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.net.URLEncoder;

import cn.zhui.client2370490.R;

/** Where the server is and what every request carries: page extension, login string, parameters. */
public final class AppConfig {
	/** Extension of the server's pages ("/action/Result.aspx"). */
	public static String pageExtension = "aspx";

	/** The login string that the server handed out at registration or login; "" when logged out. */
	public static String loginString = "";

	private AppConfig() {
	}

	/** The server's base URL: the item's domain when it names one, else the base-URL setting. */
	public static String getBaseUrl(Context context, String domain) {
		if (domain != null && domain.length() > 0) {
			return domain;
		}
		return context.getString(R.string.base_url);
	}

	/** This device and app, for requests made before there is a login. */
	public static String getDeviceParams(Context context) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&AppID=" + context.getString(R.string.app_id) + "&DevID=" + URLEncoder.encode(device == null ? "" : device);
	}

	/** The session: the login string. */
	public static String getSessionParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginString == null ? "" : loginString);
	}

	/** What every request carries: device and session. */
	public static String getCommonParams(Context context) {
		return getDeviceParams(context) + getSessionParams(context);
	}
}
