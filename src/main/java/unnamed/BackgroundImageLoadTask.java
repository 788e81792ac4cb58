/*
 * Downloads a page's background image in doInBackground and sets it as the view's background in
 * onPostExecute, which runs on the main thread; a failed download is logged and leaves the
 * background unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a page's background image and sets it as the background of its view. */
public final class BackgroundImageLoadTask extends AsyncTask {
	private final Activity activity;
	private final View view;
	private final String url;

	public BackgroundImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// A size of 0 by 0 asks for the image as it is, and a relative url gets the base URL
			// put in front.
			return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			ApiClient.error("BackgroundImageLoadTask", url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
		}
	}
}
