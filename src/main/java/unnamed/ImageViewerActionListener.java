/*
 * Menu button handler for the image viewer that asks the activity's toolbar controller to show its
 * menu.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.ImageViewerActivity;

/**
 * 菜单按钮点击监听
 */
public final class ImageViewerActionListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public ImageViewerActionListener (ImageViewerActivity a) {
		activity = a;
	}
	
	public final void onClick(View v) {
		activity.toolbarController.showMenu();
	}
}
