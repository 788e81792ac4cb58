/*
 * Saves the image the viewer currently shows as a PNG in the app's external pictures folder,
 * working on a background thread. It then shows the saved path, or the error, as a long toast on
 * the UI thread. The image is the URL at the activity's current index in the list handed in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2370490.ImageViewerActivity;
import cn.zhui.client2370490.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Downloads the viewer's shown image into the app's pictures folder and says where it went. */
final class DownloadTask extends AsyncTask<Void, Void, String> {
	private final ImageViewerActivity activity;
	private final ArrayList images;

	DownloadTask(ImageViewerActivity activity, ArrayList images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	protected String doInBackground(Void... none) {
		try {
			// The index is read when the task runs, not when it was created.
			String url = (String) images.get(activity.current);
			Bitmap image = HttpClient.downloadBitmap(activity, url);
			// Naming the file by the URL's MD5 means saving the same image again overwrites the
			// earlier copy instead of adding one.
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DensityUtil.toFileName(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return activity.getString(R.string.picture_saved) + " " + file.getPath();
		} catch (Exception e) {
			// Any exception in the download, compression or write ends here and becomes the toast
			// text.
			return activity.getString(R.string.request_error) + ": " + e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
