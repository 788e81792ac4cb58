package unnamed;

import android.content.DialogInterface;

/** Closes the shake's error dialog; shaking again asks again. */
final class ShowErrorDialogCancelListener implements DialogInterface.OnClickListener {
	ShowErrorDialogCancelListener(ShowErrorDialogRunnable owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
