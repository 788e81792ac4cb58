/*
 * Forwards page-loading progress from the image viewer's WebView to the activity's window progress
 * bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2370490.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	public ImageViewerChromeClient(ImageViewerActivity a) {
		super();
		activity = a;
	}
	
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Page progress runs from 0 to 100, while Activity.setProgress expects 0 to 10000, so 45
        // becomes 4500.
        activity.setProgress(newProgress * 100);
    }
}
