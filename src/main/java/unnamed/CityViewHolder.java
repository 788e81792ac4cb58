/*
 * Per-row cache of the city name view, stored as the row tag by CityListAdapter.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    TextView textView;

	CityViewHolder(CityListAdapter adapter) {

	}
}
