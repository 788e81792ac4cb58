package unnamed;

/** An action call that handed on no item: shows the server's message, if it sent one. */
final class EmptyResultRunnable implements Runnable {
	private final ActionResultThread holder;
	private final ActionResponse response;

	EmptyResultRunnable(ActionResultThread holder, ActionResponse response) {
		this.holder = holder;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.status.message.length() > 0) {
			ActionDispatcher.showMessage(holder.activity, response.status.message, response.status);
		}
	}
}
