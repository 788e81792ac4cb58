/*
 * Close button handler that ends the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.ImageViewerActivity;

/**
 * 关闭按钮点击监听
 */
public final class ImageViewerCloseListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public ImageViewerCloseListener(ImageViewerActivity a) {
		activity = a;
	}
	
	public final void onClick(View v) {
		activity.finish();
	}
}
