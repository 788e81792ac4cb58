package unnamed;

/** Shows the server's answer when it offers no new version. */
final class UpdateFailedRunnable implements Runnable {
	private final UpdateCheckRunnable task;
	private final UpdateResult result;

	UpdateFailedRunnable(UpdateCheckRunnable task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		ActionDispatcher.showMessage(task.owner.adapter.activity, result.status.message, result.status);
	}
}
