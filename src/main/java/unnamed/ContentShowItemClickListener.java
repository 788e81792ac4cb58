/*
 * Handles a choice in a list dialog built from a ContentResult. Indexes inside the action list
 * dispatch that action; the index just past it reloads the content, unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2370490.view.ContentShowView;

public final class ContentShowItemClickListener implements DialogInterface.OnClickListener {
	
	private ContentShowView view;
	private ContentResult data;
	private Context context;
	private CharSequence[] items;

	public ContentShowItemClickListener(ContentShowView view, ContentResult data, Context context,
			CharSequence[] items) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int w) {
		// Example: with 3 actions, choices 0 to 2 dispatch, choice 3 starts the view's loadContent
		// on a new thread, and any higher choice does nothing.
		if (w < this.data.actions.size())
			ActionDispatcher.dispatch(this.context, (ActionItem) this.data.actions.get(w), null);
		else if ((w == this.data.actions.size()) && (!this.data.retryDisabled))
			// the entry after the actions reloads the content
			new Thread(this.view.loadContent).start();
	}
}
