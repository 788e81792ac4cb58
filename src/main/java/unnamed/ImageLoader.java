package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images into views: the default image shows at once, the image comes from the cache or is
 * downloaded through HttpClient on a worker thread, and is set when the view still wants it.
 */
public final class ImageLoader {
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param url the image's address, or a file path on this device
	 * @param width the width to scale to (0: as it is)
	 * @param height the height to scale to (0: as it is)
	 * @param onLoaded run on the main thread once the image is set, when given
	 * @param mode how the caller shows it; the loading is the same for every mode
	 */
	public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
			final int width, final int height, final Runnable onLoaded, int mode) {
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					Bitmap b = url.startsWith("/") ? BitmapFactory.decodeFile(url) : HttpClient.downloadBitmap(context, url);
					if (b == null) {
						return;
					}
					if (width > 0 && height > 0) {
						b = Bitmap.createScaledBitmap(b, width, height, true);
					}
					final Bitmap image = b;
					synchronized (cache) {
						cache.put(url, image);
					}
					handler.post(new Runnable() {
						public void run() {
							if (url.equals(view.getTag())) {
								view.setImageBitmap(image);
							}
							if (onLoaded != null) {
								onLoaded.run();
							}
						}
					});
				} catch (Exception e) {
					ApiClient.error("ImageLoader", url, e);
				}
			}
		}.start();
	}
}
