package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    TextView textView;

	private CityViewHolder(CityListAdapter adapter) {

	}

	/**
	 * The byte argument is ignored and only reaches the private constructor.
	 */
	CityViewHolder(CityListAdapter adapter, byte unused) {
		this(adapter);
	}
}
