/*
 * Dialog button handler that marks the HTML-mode activity's result as cancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.HtmlModeActivity;

/**
 * 取消按钮的点击侦听器
 */
public final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	
	public DialogCancelListener (HtmlModeActivity a) {
		activity = a;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
			// Only the result code is set; the activity is not finished here, so it stays open
			// until something else closes it.
			activity.setResult(Activity.RESULT_CANCELED);
	}
}
