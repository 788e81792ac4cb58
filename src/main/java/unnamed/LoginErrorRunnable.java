/*
 * Runs as a Runnable and shows the message of an exception from a login attempt as a long toast.
 */
package unnamed;

import android.widget.Toast;

/** Shows why a login request failed. */
final class LoginErrorRunnable implements Runnable {
	private final LoginRunnable task;
	private final Exception error;

	LoginErrorRunnable(LoginRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		// String.valueOf turns a null message into the text "null".
		Toast.makeText(task.listener.owner.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
