package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module page cell. */
final class ViewHolder {
	View divider;
	ImageView image;
	TextView text;

	ViewHolder(ModuleAdapter adapter) {
	}
}
