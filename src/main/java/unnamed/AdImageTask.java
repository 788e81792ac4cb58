/*
 * Loads the splash advertisement image on a background thread and shows it in the given ImageView.
 * loadIcon either decodes a PNG already cached in the activity's private files, or downloads the
 * image, scales it and writes the cache. onPostExecute then shows a non-null bitmap, attaches a
 * click listener and marks the ad as shown on the activity. Whatever the outcome, onPostExecute
 * releases the splash latch that SplashRunnable waits on, so startup continues even when loading
 * fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.zhui.client2370490.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageTask extends AsyncTask
{
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new ResultClickListener(this));
			PhoneGap.setAdShown(activity, true);
		}
		PhoneGap.getSplashLatch().countDown();
	}

	public AdImageTask(PhoneGap activity, Context context,
	        ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... args)
	{
		Bitmap bitmap = null;
		try
		{
			String url = args[0];
			String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.toFileName(url)
			        + ".png";
			// A cached file is decoded as stored, so it keeps the size computed from the display
			// width when it was downloaded.
			if (activity.getFileStreamPath(cacheName).exists())
			{
				String filePath = activity.getFileStreamPath(cacheName)
				        .getAbsolutePath();
				bitmap = BitmapFactory.decodeFile(filePath);
			} else
			{
				Bitmap ad = HttpClient.downloadBitmap(context, url);
				int height = ad.getHeight();
				int width = ad.getWidth();
				WindowManager wm = activity.getWindowManager();
				Display display = wm.getDefaultDisplay();
				int displayWidth = display.getWidth();
				int targetWidth = displayWidth * 60 / 100;
				// The height keeps the image's aspect ratio, and multiplying before dividing
				// limits integer truncation. Example: a 1080 px display gives a width of 648, and
				// a 500x250 image becomes 648x324.
				int targetHeight = height * targetWidth / width;
				bitmap = Bitmap.createScaledBitmap(ad, targetWidth,
				        targetHeight, true);
				ad.recycle();
				FileOutputStream outStream = activity.openFileOutput(
				        cacheName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
				outStream.close();
			}
		} catch (Exception e)
		{
			// Any exception, whether from the network, decoding or writing, leaves bitmap null,
			// and onPostExecute treats null as no ad.
			e.printStackTrace();
		}
		return bitmap;
	}
}
