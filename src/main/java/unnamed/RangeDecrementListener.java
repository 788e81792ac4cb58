/*
 * Minus button of a MyRange. It lowers the number in the input by one, never below 1, puts the
 * cursor at the end and reports the resulting value to the decrease listener if one is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}
	
	public final void onClick(View v) {
		try {
			int number = Integer.parseInt(MyRange.getInput(this.range).getText().toString());

			// At 1 or below, the text is left as it is, but the listener is still told the current
			// value.
			if (number > 1) {
				MyRange.getInput(this.range).setText(new StringBuilder(String.valueOf(number - 1)).toString());
				MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
			}

			if (MyRange.getDecreaseListener(this.range) != null) {
				MyRange.getDecreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException e) {
			// Text that is not an integer, such as an empty field, is reset to 1 and the listener
			// is not called.
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
		}
	}
}
