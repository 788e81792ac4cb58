package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.zhui.client2370490.R;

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

	/** Shows a message with its icon and an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	/** Shows a progress dialog and returns it. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** A page of my orders: count orders of the page (from 1), with the screen's params. */
	public static OrderListData loadMyOrders(Context context, String params, int count, int page) throws Exception {
		return new OrderListData(HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsMyOrders."
				+ AppConfig.pageExtension + "?Count=" + count + "&Page=" + page + "&" + params + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** The tracking of a parcel by the company that the query names. */
	public static ApiResponse queryLogistics(Context context, String query) throws Exception {
		return new ApiResponse(HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsLogistic."
				+ AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context), 0, false, false));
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
