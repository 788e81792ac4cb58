/*
 * A quantity input built in code: a minus button, a number-only text field starting at 1, and a
 * plus button. The buttons and the text watcher are separate listener classes holding this view;
 * they reach its field, maximum and listeners through the static accessors. getQuantity reads the
 * field back and falls back to 1 when the text does not parse.
 */
package cn.zhui.client2370490.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuantityChangeListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** The quantity picker: − and + around a typed number, from 1 up to its maximum. */
public class MyRange extends LinearLayout {
	private final EditText input;
	/**
	 * Ceiling used until setMax is called; this class only stores it for the accessor.
	 */
	private int maxValue = 99999;
	private QuantityChangeListener changeListener;
	private QuantityChangeListener decreaseListener;
	private QuantityChangeListener increaseListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button minus = new Button(context);
		minus.setText("−");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Starting text, so getQuantity returns 1 before anything is typed.
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		addView(input, new LayoutParams(0, -2, 1f));
		addView(plus);
	}

	/**
	 * Goes through the text field, so the text watcher added in the constructor sees the change
	 * just as it sees typed text.
	 */
	public void setCount(int count) {
		input.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		maxValue = max;
	}

	public void setOnChange(QuantityChangeListener listener) {
		changeListener = listener;
	}

	/** The typed quantity; 1 while the input is empty. */
	public int getQuantity() {
		try {
			// Any text Integer.parseInt rejects gives 1: an empty field, or digits beyond the int
			// range such as 99999999999.
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static QuantityChangeListener getChangeListener(MyRange range) {
		return range.changeListener;
	}

	public static QuantityChangeListener getDecreaseListener(MyRange range) {
		return range.decreaseListener;
	}

	public static QuantityChangeListener getIncreaseListener(MyRange range) {
		return range.increaseListener;
	}
}
