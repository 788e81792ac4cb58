/*
 * Shows the exception's message as a long toast on the activity held by task.parent.parent;
 * String.valueOf turns a null message into "null" instead of throwing.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the change request failed. */
final class ChangePasswordErrorTask implements Runnable {
	private final ChangePasswordTask task;
	private final Exception error;

	ChangePasswordErrorTask(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.parent.parent.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
