package unnamed;

/** The comment was deleted: it leaves the list. */
final class CommentActionSuccessUpdater implements Runnable {
	private CommentActionTask task;

	CommentActionSuccessUpdater(CommentActionTask task) {
		this.task = task;
	}

	public final void run() {
		task.parent.adapter.comments.remove(task.parent.comment);
		task.parent.adapter.notifyDataSetChanged();
	}
}
