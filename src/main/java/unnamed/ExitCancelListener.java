/*
 * On the dialog's cancel button, sets the HTML-mode activity's result to RESULT_CANCELED, reaching
 * it through the drag listener's owner and page; the activity is not finished here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** "Cancel" of HTML mode's exit question: the app stays. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private final HtmlModeTopDragListener listener;

	ExitCancelListener(HtmlModeTopDragListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.owner.parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
