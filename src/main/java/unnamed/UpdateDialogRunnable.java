/*
 * Built by the update check with the server's message and download address. It offers them in a
 * dialog on the options activity, which it reaches through the check runnable, its click listener
 * and the adapter. Download hands the address to the system; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2370490.OptionListActivity;
import cn.zhui.client2370490.R;

/** Offers the new version: its download opens in the browser. */
final class UpdateDialogRunnable implements Runnable {
	private final UpdateCheckRunnable task;
	private final String message;
	private final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// Declared final so that the anonymous button listener can use it after run returns.
		final OptionListActivity activity = task.owner.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.the_new_version).setMessage(message)
				.setPositiveButton(R.string.download_update, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW lets the system choose the app that opens the address.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
