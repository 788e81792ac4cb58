package unnamed;

import android.content.DialogInterface;

/** The button of the result prompt: closes it. */
final class ResultPromptCloseListener implements DialogInterface.OnClickListener {
	private final ResultDialogRunnable owner;

	ResultPromptCloseListener(ResultDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
