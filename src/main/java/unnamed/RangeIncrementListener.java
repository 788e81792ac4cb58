/*
 * Plus button of a MyRange. While the input is below both 99999 and the range's maximum, it raises
 * the value by one. It then moves the cursor to the end and reports the value to the increase
 * listener if one is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}
	
	public final void onClick(View v) {
		try {
			// Example: with a maximum of 10, a value of 9 becomes 10. A further click leaves 10 in
			// place but still notifies the listener.
			if (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < MyRange.getMaxValue(this.range)) {
				MyRange.getInput(this.range).setText(new StringBuilder(String.valueOf(Integer.parseInt(MyRange.getInput(this.range).getText().toString()) + 1)).toString());
			}

			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());

			if (MyRange.getIncreaseListener(this.range) != null) {
				MyRange.getIncreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException e) {
			// Unparsable text is reset to 1, and the listener is skipped.
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
		}
	}
}
