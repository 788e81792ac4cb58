package cn.zhui.client2370490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that a module page or a product detail is embedded in. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Whether the layouts around it may take the touches of its content (not while a gallery in it is swiped). */
	public void setTouchable(boolean touchable) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(!touchable);
		}
	}
}
