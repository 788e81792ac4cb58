package unnamed;

import android.content.DialogInterface;

/** The button of a JavaScript alert in HTML mode: closes it. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(HtmlModeChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
