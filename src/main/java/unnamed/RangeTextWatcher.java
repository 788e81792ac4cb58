/*
 * Keeps a MyRange input within bounds as the user types and reports each value that parses to the
 * change listener. onTextChanged trims and caps the text. afterTextChanged then reads the field's
 * current text, not the edited sequence.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2370490.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Input is cut to five characters, matching the 99999 ceiling of the increment button; the
		// cut text is what is checked below.
		if (s.length() > 5) {
			MyRange.getInput(this.range).setText(s.subSequence(0, 5));
			s = MyRange.getInput(this.range).getText();
		}

		// An empty field passes through. A value above the maximum is replaced by the maximum, so
		// typing 150 with a maximum of 99 leaves 99.
		if ((s.length() != 0) && (Integer.parseInt(s.toString()) > MyRange.getMaxValue(this.range))) {
			MyRange.getInput(this.range).setText(new StringBuilder(String.valueOf(MyRange.getMaxValue(this.range))).toString());
		}

		// The cursor moves to the end every time, including after either replacement above.
		MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	public final void afterTextChanged(Editable s) {
		// Empty or unparsable text reaches the catch, and no change is reported.
		try {
			if (MyRange.getChangeListener(this.range) != null) {
				MyRange.getChangeListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException e) {}
	}
}
