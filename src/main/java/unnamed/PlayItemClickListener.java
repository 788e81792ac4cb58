/*
 * Click handler for one Section on a ModulePageLayout. It picks the first action flagged selected,
 * or the first action if none is flagged, and dispatches it with the layout's page context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.ModulePageLayout;

public final class PlayItemClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private Section block;

	public PlayItemClickListener(ModulePageLayout layout_, Section block) {
		this.layout = layout_;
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

		// With several actions, the section is wrapped in an InnerItemInfo and sent along. With
		// exactly one, no extra info is sent; a null or empty list was ignored above.
		if (this.block.items.size() > 1) {
			InnerItemInfo innerInfo = new InnerItemInfo(true, null, this.block);
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(this.layout), actionItem, innerInfo);
		}
		else if (this.block.items.size() == 1 && actionItem != null) {
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(this.layout), actionItem, null);
		}
	}
}
