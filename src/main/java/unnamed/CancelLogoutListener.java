package unnamed;

import android.content.DialogInterface;

/** Closes the log-out (or log-in) question without doing anything. */
final class CancelLogoutListener implements DialogInterface.OnClickListener {
	CancelLogoutListener(LogoutClickListener logoutListener) {
	}

	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
