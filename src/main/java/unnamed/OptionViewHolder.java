package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of an option row: its text (title in the gallery's list) and icon. */
final class OptionViewHolder {
	TextView text;
	TextView title;
	ImageView icon;

	OptionViewHolder(BaseAdapter adapter) {
	}
}
