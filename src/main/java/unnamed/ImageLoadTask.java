/*
 * Loads an icon bitmap in the background for the HTML-mode activity and puts it into an image
 * view. The bitmap comes from a private file cache when one exists, or else from the network.
 * doInBackground calls loadIcon with the URL passed to execute. onPostExecute runs on the UI
 * thread: it sets the bitmap, makes the view dispatch the first item through ImageClickListener
 * and marks the icon as loaded. The activity's shared latch is counted down after every load,
 * whether or not a bitmap came back, so any waiter is released even on failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2370490.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	private Context context;
	private ImageView imageView;
	/**
	 * Action items passed in by the activity; ImageClickListener reads this list directly.
	 */
	ArrayList items;
	final HtmlModeActivity activity;
	
	@Override
	protected final Bitmap doInBackground(String ...params) {
		return loadIcon(params);
	}
	
	@Override
	protected final void onPostExecute(Bitmap result) {
		
		if (result != null)
        {
            imageView.setImageBitmap(result);

            // 更改图标点击处理
            imageView.setOnClickListener(new ImageClickListener(this));
            
            HtmlModeActivity.setIconLoaded(activity, true);
        }
		
		HtmlModeActivity.getLatch().countDown();
	}
	
	public ImageLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	private Bitmap loadIcon(String... urls)
    {
    	Bitmap result = null;
    	try
    	{
    		// 文件名称
    		String fileName = "ZHUI_ICONCACHE_" + DensityUtil.toFileName(urls[0]) + ".png";
    		
    		if (activity.getFileStreamPath(fileName).exists())
    		{
    			// A cached file is decoded as it is, without the rescaling applied to fresh
    			// downloads.
    			result = BitmapFactory.decodeFile(
    					activity.getFileStreamPath(fileName).getAbsolutePath());
    		}
    		else
    		{	    	
		        Bitmap bmpTmp = HttpClient.downloadBitmap(context, urls[0]);
		        
		        // 规范大小
		        int height = bmpTmp.getHeight();
		        int width = bmpTmp.getWidth();
		        
		        int max = activity.getWindowManager().getDefaultDisplay().getWidth();
		        
		        // Target width is 60% of the display width in integer math, and the height keeps
		        // the aspect ratio. On a 480-pixel display, a 400x200 download becomes 288x144.
		        max = 60 * max / 100;
		        
		        result = Bitmap.createScaledBitmap(
		        		bmpTmp, max, max * height / width, true);
		        
		        // The unscaled download is recycled once the scaled copy exists.
		        bmpTmp.recycle();
		        
		        FileOutputStream stream = activity.openFileOutput(fileName, 
		        		Activity.MODE_PRIVATE);
		        // The scaled bitmap is stored as a private PNG, so later loads of the same URL
		        // read the file instead of the network. PNG is lossless, so the quality value 90
		        // has no effect.
		        result.compress(Bitmap.CompressFormat.PNG, 90, stream);
		        stream.close();
    		}
    	}
    	catch(Exception e)
    	{
    		// Any failure is only logged, and result keeps whatever it held, which is null if
    		// nothing was decoded or scaled.
    		e.printStackTrace();
    	}
        return result;
    }
}
