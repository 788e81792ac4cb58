/*
 * Shows the status message of a login answer the server refused, as a long toast on the owner's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's reason for refusing a login. */
final class LoginFailedRunnable implements Runnable {
	private final LoginRunnable task;
	private final ApiResult result;

	LoginFailedRunnable(LoginRunnable task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
