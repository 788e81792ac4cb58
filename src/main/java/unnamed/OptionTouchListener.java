package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.R;

/** Highlights an option row while it is touched; the click still goes to the row. */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.color.highlight);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundResource(0);
		}
		return false;
	}
}
