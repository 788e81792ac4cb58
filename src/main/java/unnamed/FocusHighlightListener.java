/*
 * Swaps a view's background between two colour resources as the view gains and loses focus. The
 * constructor argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.MyGridImageTextItem;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
	public FocusHighlightListener(MyGridImageTextItem myGridImageTextItem) {}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			v.setBackgroundColor(v.getResources().getColor(2131230754));
		}
		else {
			v.setBackgroundColor(v.getResources().getColor(2131230752));
		}
	}
}
