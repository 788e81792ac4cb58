/*
 * Click handler for one ModuleAdapter cell. It picks the first action in the section that is
 * flagged selected, or the section's first action if none is flagged. It then dispatches that
 * action through ActionDispatcher with the adapter's context.
 */
package unnamed;

import android.view.View;

final class AdapterClickListener implements View.OnClickListener {
	private ModuleAdapter adapter;
	private Section block;
	
	AdapterClickListener(ModuleAdapter adapter_, Section block) {
		this.adapter = adapter_;
		this.block = block;
	}
	
	public final void onClick(View v) {
		if (this.block.items == null || this.block.items.size() <= 0) {
			return;
		}

		ActionItem actionItem = (ActionItem)this.block.items.get(0);

		for (int i = 0; i < this.block.items.size(); i++) {
			if (((ActionItem)this.block.items.get(i)).selected) {
				actionItem = (ActionItem)this.block.items.get(i);
				break;
			}
		}

		// With more than one action, the whole section goes along in an InnerItemInfo. A single
		// action is dispatched with no extra info, and a null or empty list was already ignored
		// above.
		if (this.block.items.size() > 1) {
			InnerItemInfo innerInfo = new InnerItemInfo(true, null, this.block);
			ActionDispatcher.dispatch(this.adapter.context, actionItem, innerInfo);
		}
		else if (this.block.items.size() == 1 && actionItem != null) {
			ActionDispatcher.dispatch(this.adapter.context, actionItem, null);
		}
	}
}
