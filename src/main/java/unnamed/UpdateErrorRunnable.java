/*
 * Posted when the update check threw, to show the failure on the options activity.
 */
package unnamed;

/** Shows why the update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckRunnable task;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		// String.valueOf turns a null message into the text "null", and no status is passed.
		ActionDispatcher.showError(task.owner.adapter.activity, String.valueOf(error.getMessage()), null);
	}
}
