/*
 * Handles a choice in a module page list dialog built from a ContentResult. An index inside the
 * action list dispatches that action; the first index past it reloads the page on a new thread,
 * unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	
	private ModulePageView view;
	private ContentResult data;
	private Context context;
	private CharSequence[] items;

	public ModulePageItemClickListener(ModulePageView view, ContentResult data, Context context, CharSequence[] items) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 actions, which 0 or 1 dispatch that action, 2 reloads, and 3 or more
		// take no action.
		if (which < this.data.actions.size()){
			ActionDispatcher.dispatch(this.context, (ActionItem) this.data.actions.get(which),null);
		} else if ((which == this.data.actions.size()) && (!this.data.retryDisabled)) {
			// the entry after the actions reloads the page
			new Thread(ModulePageView.getLoadTask(this.view)).start();
		} else {
			CharSequence _items[] = this.items;
		}
	}
}
