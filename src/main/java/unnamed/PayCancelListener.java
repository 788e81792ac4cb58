package unnamed;

import android.content.DialogInterface;

/** Cancel of the pay retry question: closes the dialog; the pay list stays. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayRequestTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
