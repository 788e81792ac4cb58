/*
 * Loads the panel icon in the background, reading a cached PNG from app-private files when present
 * and otherwise downloading, scaling and caching it. On the UI thread, a non-null bitmap is shown
 * with a click handler and the icon is marked loaded. The startup latch is counted down whether or
 * not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2370490.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final main activity;

	private Context context;
	private ImageView iconView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object image)
	{
		Bitmap icon = (Bitmap) image;
		if (icon != null)
		{
			iconView.setImageBitmap(icon);
			iconView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(activity, true);
		}
		main.getLatch().countDown();
	}

	
	public IconLoadTask(main activity,Context context, ImageView iconView,ArrayList items)
	{
		super();
		this.activity=activity;
		this.context = context;
		this.iconView = iconView;
		this.items = items;
	}

	private Bitmap loadIcon(String... urls)
	{
		Bitmap bitmap=null;
		try
		{
			String url = urls[0];
			// The cache name depends only on the URL, so the same URL always reuses the same
			// stored file.
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.toFileName(url) + ".png";
			if (activity.getFileStreamPath(filename).exists())
			{
				bitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(filename).getAbsolutePath());
			}
			else
			{
				 
				 Bitmap downloaded= HttpClient.downloadBitmap(context, url);
				int height=downloaded.getHeight();
				int width=downloaded.getWidth();
				//缩放为屏幕宽度的60%
				int newWidth=activity.getWindowManager().getDefaultDisplay().getWidth()
						*60/100;
				// Scaling keeps the aspect ratio: a 200x100 image on a 480-wide screen gets width
				// 288 and height 100*288/200 = 144.
				int newHeight=height*newWidth/width;
				bitmap = Bitmap.createScaledBitmap(downloaded, newWidth,
						newHeight, true);
				downloaded.recycle();
				 
//保存到本地
				FileOutputStream fos = activity.openFileOutput(filename,
						Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();

			}
		}
		catch (Exception e)
		{
			// A failure before scaling returns null; a failure while saving still returns the
			// scaled bitmap.
			e.printStackTrace();
		} 
		return bitmap;
	}

}
