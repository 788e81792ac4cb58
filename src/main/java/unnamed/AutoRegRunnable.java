package unnamed;

/** Starts the automatic registration on the main thread. */
final class AutoRegRunnable implements Runnable {
	private final StartUpMonitorRunnable monitor;

	AutoRegRunnable(StartUpMonitorRunnable monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		new AutoRegTask(monitor.activity).execute();
	}
}
