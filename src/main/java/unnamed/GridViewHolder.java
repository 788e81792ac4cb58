package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a bottom-grid cell. */
final class GridViewHolder {
	ImageView icon;
	TextView text;

	GridViewHolder(GridAdapter adapter) {
	}
}
