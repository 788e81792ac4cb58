package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.component.ModulePageLayout;

/** Marks a gallery as touched (its auto-scroll tick clears the mark); the touch goes on. */
final class GalleryTouchListener implements View.OnTouchListener {
	private final GalleryView view;
	private final ModulePageLayout layout;

	GalleryTouchListener(GalleryView view, ModulePageLayout layout) {
		this.view = view;
		this.layout = layout;
	}

	public boolean onTouch(View v, MotionEvent event) {
		ModulePageLayout.getGalleryFlags(layout).set(view.index, true);
		return false;
	}
}
