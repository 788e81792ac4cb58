package unnamed;

import android.content.DialogInterface;

/** The button of an article's JavaScript alert: closes it. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	JsAlertCancelListener(ContentChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
