package unnamed;

import android.content.DialogInterface;

/** Cancel of the home page's load error: closes the home screen. */
final class CancelListener implements DialogInterface.OnClickListener {
	private final ErrorDialogRunnable owner;

	CancelListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
