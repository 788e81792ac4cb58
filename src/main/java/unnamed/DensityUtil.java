package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/** Small conversions shared by the screens: cache file names. */
public final class DensityUtil {
	private DensityUtil() {
	}

	/** The id of the drawable with that name; 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** A file name made from a URL (its MD5 in hex), the same for the same URL. */
	public static String toFileName(String url) {
		try {
			StringBuilder s = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
				s.append(String.format("%02x", b & 255));
			}
			return s.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}

	/** A price with two decimals, e.g. 19.0 as "19.00". */
	public static String formatPrice(double price) {
		return String.format("%.2f", price);
	}
}
