package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one item of the image viewer's menu grid. */
final class ItemViewHolder {
	ImageView imageView;
	TextView textView;

	ItemViewHolder(ImageGridAdapter adapter) {
	}
}
