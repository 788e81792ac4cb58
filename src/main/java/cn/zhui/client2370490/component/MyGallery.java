package cn.zhui.client2370490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The gallery of a module page; it can be stepped from any thread. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		step(1);
	}

	public void scrollPrevious() {
		step(-1);
	}

	private void step(final int by) {
		post(new Runnable() {
			public void run() {
				int p = getSelectedItemPosition() + by;
				if (p >= 0 && p < getCount()) {
					setSelection(p, true);
				}
			}
		});
	}
}
