/*
 * Handles the OK button of the exit dialog shown by HtmlModeTopDragListener. It sets RESULT_OK on
 * the HTML-mode activity, calls MyApplication's exitAll, and then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	private HtmlModeTopDragListener listener;

	ExitDialogListener(HtmlModeTopDragListener listener)
	{
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.listener.owner.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		// System.exit(0) ends the process after exitAll has returned.
		System.exit(0);
	}
}
