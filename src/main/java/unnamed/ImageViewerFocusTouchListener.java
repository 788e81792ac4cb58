/*
 * Touch handler for the image viewer that toggles the toolbar on each finger lift and gives the
 * touched view focus on press and lift.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity a) {
		activity = a;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
        // display or hide the toolbar, once a tap, on its up event
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toolbarController.toggleVisibility();
		}
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only when the view lacks it, on both down and up.
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
