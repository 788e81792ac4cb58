/*
 * Passes gallery selection on to its GalleryController. It keeps the layout's shared at-first flag
 * list in step, so the entry at the controller's index is true only while position 0 is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.component.ModulePageLayout;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private ModulePageLayout layout;
	private GalleryController controller;
	
	public GalleryItemSelectedListener(ModulePageLayout layout_, GalleryController controller) {
		this.layout = layout_;
		this.controller = controller;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.controller.select(position);
        
        if (position == 0) {
        	ModulePageLayout.getGalleryAtFirstFlags(this.layout).set(this.controller.index, true);
        }
        else {
        	ModulePageLayout.getGalleryAtFirstFlags(this.layout).set(this.controller.index, false);
        }
	}

	public final void onNothingSelected(AdapterView<?> parent) {}
}
