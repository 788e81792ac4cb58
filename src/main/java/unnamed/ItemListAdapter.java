package unnamed;

import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import cn.zhui.client2370490.main;

/** The home screen's module list: a SimpleAdapter whose images are loaded from their URLs. */
public final class ItemListAdapter extends SimpleAdapter {
	private final main activity;

	public ItemListAdapter(main activity, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public void setViewImage(ImageView v, String url) {
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, 0, 0), v, activity.defaultImage, 0, 0, null, 0);
	}
}
