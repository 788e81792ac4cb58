package unnamed;

import android.content.DialogInterface;

/** The button of the result prompt: closes it. */
final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private final ResultDialogRunnable owner;

	RetryClickListener2(ResultDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
