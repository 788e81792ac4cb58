/*
 * Builds a search row in code: a single-line EditText and a button labelled with the search
 * string, both in one horizontal LinearLayout that callers place and wire.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2370490.R;

/** A module page's search box: the input and its button. */
public final class SearchBoxHolder {
	public final LinearLayout box;
	public final EditText input;
	public final Button button;

	public SearchBoxHolder(Context context) {
		box = new LinearLayout(context);
		input = new EditText(context);
		input.setSingleLine();
		button = new Button(context);
		button.setText(R.string.search);
		// Width 0 with weight 1 gives the input all the width the button leaves; -2 is
		// WRAP_CONTENT for the height.
		box.addView(input, new LinearLayout.LayoutParams(0, -2, 1f));
		box.addView(button);
	}
}
