package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** An image of a module page's image block, and the context that its click dispatches from. */
public final class ItemHolder {
	final Context context;
	public final ImageView image;

	public ItemHolder(Context context) {
		this.context = context;
		image = new ImageView(context);
		image.setAdjustViewBounds(true);
	}

	/** Shows the section's image; a click dispatches its item. */
	public void bind(cn.zhui.client2370490.BaseActivity host, Section section) {
		host.imageLoader.loadImage(host, ApiClient.getImageUrl(host, section.imageUrl, 0, 0), image, host.defaultImage, 0, 0, null, 0);
		image.setOnClickListener(new ContextItemClickListener(this, section));
	}
}
