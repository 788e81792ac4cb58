package unnamed;

import android.content.DialogInterface;

/** The button of a JavaScript alert in the inner web view: closes it. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(InnerChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
