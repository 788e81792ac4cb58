package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.R;

/** Highlights a row of the file list while it is pressed, then gives it back its colour. */
final class FileItemTouchListener implements View.OnTouchListener {
	private final FileListAdapter adapter;
	private final int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.highlight));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? R.color.file_row_odd : R.color.file_row_even));
		}
		return false;
	}
}
