package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener (ImageViewerActivity a) {
		activity = a;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		// 框架上相应事件: a tap shows or hides the toolbar once, on its up event
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toolbarController.toggleVisibility();
		}
		return false;
	}
}
