/*
 * Shows the server's message as a long toast on the activity held by task.parent.parent, passing
 * the message to makeText unchanged.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the change. */
final class ChangePasswordMessageTask implements Runnable {
	private final ChangePasswordTask task;
	private final String message;

	ChangePasswordMessageTask(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
