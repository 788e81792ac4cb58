package cn.zhui.client2370490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.FocusHighlightListener;
import unnamed.TouchHighlightListener;

/** A compact cell of a module page: image over text, highlighted while focused or pressed. */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setOnFocusChangeListener(new FocusHighlightListener(this));
		setOnTouchListener(new TouchHighlightListener(this));
	}
}
