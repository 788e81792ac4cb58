package unnamed;

import android.content.DialogInterface;

/** "Cancel" of the download question: nothing is downloaded. */
final class InnerWebViewDownloadCancelListener implements DialogInterface.OnClickListener {
	InnerWebViewDownloadCancelListener(InnerWebViewDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
