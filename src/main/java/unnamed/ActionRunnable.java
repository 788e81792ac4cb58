/*
 * Runnable that dispatches one stored ActionItem through ActionDispatcher, using the activity and
 * callback held by its ActionResultThread.
 */
package unnamed;

final class ActionRunnable implements Runnable
{
	private ActionResultThread holder;
	private ActionItem item;

	ActionRunnable(ActionResultThread holder, ActionItem item)
	{
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run()
	{
		ActionDispatcher.dispatch(holder.activity,
		        item, holder.callback);
	}
}
