package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.component.ModulePageLayout;

/** Keeps whether a gallery shows its first item, until its page sets its own listener. */
final class GalleryItemSelectedHandler implements AdapterView.OnItemSelectedListener {
	private final GalleryView view;
	private final ModulePageLayout layout;

	GalleryItemSelectedHandler(GalleryView view, ModulePageLayout layout) {
		this.view = view;
		this.layout = layout;
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		ModulePageLayout.getGalleryAtFirstFlags(layout).set(view.index, position == 0);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
