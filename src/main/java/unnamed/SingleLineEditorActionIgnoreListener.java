/*
 * Editor action handler for an ActionView that always returns false, so every action gets the
 * TextView's default behaviour.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2370490.view.ActionView;

public final class SingleLineEditorActionIgnoreListener implements TextView.OnEditorActionListener
{
	public SingleLineEditorActionIgnoreListener(ActionView view)
	{
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
