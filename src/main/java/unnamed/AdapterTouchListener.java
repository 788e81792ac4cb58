/*
 * Press feedback for a ModuleAdapter cell. On touch-down the row takes the pressed colour, and on
 * any later event other than a move it gets back the look getView gave it. Returning false leaves
 * the event to the click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.ModulePageLayout;

final class AdapterTouchListener implements View.OnTouchListener {
	private ModuleAdapter adapter;
	private int position;
	
	AdapterTouchListener(ModuleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.row_pressed));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Compact cells simply return to the normal row colour.
			if (this.adapter.compact) {
				v.setBackgroundColor(v.getResources().getColor(R.color.row_normal));
			}
			else {
				// In the list layout, any non-zero style first restores the normal colour, then
				// the style is applied again. Styles 8 and 9 finally repeat getView's even/odd
				// striping, keyed by the position captured when the cell was bound.
				if (this.adapter.config.style != 0) {
					v.setBackgroundColor(v.getResources().getColor(R.color.row_normal));
				}

				ModulePageLayout.applyItemStyle(this.adapter.layout, v, this.adapter.config.style);

				if (this.adapter.config.style > 7) {
					if (this.adapter.config.style == 8) {
						if (this.position % 2 == 0) {
							v.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).evenRowColor);
						}
						else {
							v.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).oddRowColor);
						}
					}
					else if (this.adapter.config.style == 9) {
						if (this.position % 2 == 0) {
							v.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).altEvenRowColor);
						}
						else {
							v.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).altOddRowColor);
						}
					}
				}
			}
		}

		return false;
	}
}
