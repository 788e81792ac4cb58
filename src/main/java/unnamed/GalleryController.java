/*
 * Acts as the adapter of the gallery taken from the given view and installs itself in the
 * constructor. It shows one screen-wide, centre-cropped image per section. select puts the chosen
 * section's title in the view's caption and makes the impression layout visible. The view's index
 * is copied at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.MyGallery;

/**
 * A module page's gallery: its images (the sections'), the caption of the selected one, and the
 * direction it scrolls in by itself (autoForward: backwards).
 */
public final class GalleryController extends BaseAdapter {
	public final MyGallery gallery;
	public final int index;
	public boolean autoForward;
	private final GalleryView view;
	private final BaseActivity host;
	private final ArrayList sections;

	public GalleryController(GalleryView view, BaseActivity host, ArrayList sections) {
		this.view = view;
		this.host = host;
		this.sections = sections;
		gallery = view.gallery;
		index = view.index;
		// This comes last, after every field is set, because the gallery may call back into
		// getCount and getView as soon as it has an adapter.
		gallery.setAdapter(this);
	}

	/** Shows the caption of the selected section. */
	public void select(int position) {
		TextView caption = (TextView) view.findViewById(R.id.gallery_caption);
		// position must be a valid index into sections; an out-of-range one throws.
		caption.setText(((Section) sections.get(position)).title);
		view.findViewById(R.id.impression_layout).setVisibility(View.VISIBLE);
	}

	public int getCount() {
		return sections.size();
	}

	public Object getItem(int i) {
		return sections.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View convertView, ViewGroup parent) {
		// A new ImageView is made on each call; convertView is not reused.
		ImageView image = new ImageView(host);
		// A height of -1 is MATCH_PARENT, so each image is as wide as the screen and as tall as
		// the gallery.
		image.setLayoutParams(new Gallery.LayoutParams(host.screenWidth, -1));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String url = ApiClient.getImageUrl(host, ((Section) sections.get(i)).imageUrl, 0, 0);
		host.imageLoader.loadImage(host, url, image, host.defaultImage, 0, 0, null, 0);
		return image;
	}
}
