/*
 * Applies the same pair of colour resources as FocusHighlightListener, but on touch. Touch-down
 * sets the first colour, and release, cancel or an outside touch restores the second; moves change
 * nothing. Returning false lets the view still handle the click, and the constructor argument is
 * not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener {
	public TouchHighlightListener(MyGridImageTextItem myGridImageTextItem) {}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(2131230754));
		}
		else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			v.setBackgroundColor(v.getResources().getColor(2131230752));
		}

		return false;
	}
}
