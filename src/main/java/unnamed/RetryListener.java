/*
 * Starts a new AutoRegTask on the failed task's context when the dialog button is pressed, rather
 * than running the old task again.
 */
package unnamed;

import android.content.DialogInterface;

/** The failed registration's button: registers again. */
final class RetryListener implements DialogInterface.OnClickListener {
	private final AutoRegTask task;

	RetryListener(AutoRegTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegTask(task.context).execute();
	}
}
