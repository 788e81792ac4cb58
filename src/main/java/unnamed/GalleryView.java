/*
 * Gallery widget that inflates its layout, hides the overlay controls and registers itself in the
 * ModulePageLayout's two shared flag lists. Each instance appends one entry to both lists. Its
 * index is the slot of those entries, which the touch and selection handlers use to address this
 * gallery.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.ModulePageLayout;
import cn.zhui.client2370490.component.MyGallery;

public final class GalleryView extends LinearLayout {
	public MyGallery gallery;
	boolean enabled = true;
	int index;
	private RelativeLayout controls;
	final ModulePageLayout layout;
	
	public GalleryView(ModulePageLayout layout_ ,Context context) {
		super(context);
		
		this.layout = layout_;
        
		inflate(context, R.layout.module_gallery, this);

		this.gallery = ((MyGallery)findViewById(R.id.gallery));
		this.controls = ((RelativeLayout)findViewById(R.id.impression_layout));

		this.controls.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		
		ModulePageLayout.getGalleryFlags(this.layout).add(Boolean.valueOf(false));
		ModulePageLayout.getGalleryAtFirstFlags(this.layout).add(Boolean.valueOf(true));

		// Read after the adds, so the first gallery gets 0 and the second gets 1. Both lists must
		// grow together for the index to fit both.
		this.index = (ModulePageLayout.getGalleryFlags(this.layout).size() - 1);
		this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout_));
		this.gallery.setOnItemSelectedListener(new GalleryItemSelectedHandler(this, layout_));
	}
}
