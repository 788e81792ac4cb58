package unnamed;

import android.content.DialogInterface;

/** Declines a download of a module page's web part: the dialog closes, nothing is downloaded. */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
