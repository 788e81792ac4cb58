/*
 * Item click handler for a list of Section entries. The clicked position picks a section. Its
 * first action flagged selected, or else its first action, is dispatched with the page context
 * taken from the ModulePageLayout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.component.ModulePageLayout;

import java.util.ArrayList;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public AlbumItemClickListener(ModulePageLayout layout_, ArrayList items) {
		this.layout = layout_;
		this.items = items;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A section whose action list is null or empty ignores the click.
		if (((Section)this.items.get(position)).items == null || ((Section)this.items.get(position)).items.size() <= 0) {
			return;
		}

		Section block = ((Section)this.items.get(position));
		ActionItem actionItem = (ActionItem)block.items.get(0);
		
		for (int i = 0; i < block.items.size(); i++) {
			if (((ActionItem)block.items.get(i)).selected) {
				actionItem = (ActionItem)block.items.get(i);
				break;
			}
		}
		
		// Several actions are sent with an InnerItemInfo that holds the whole section. A lone
		// action is dispatched with no extra info.
		if (block.items.size() > 1) {
			InnerItemInfo innerInfo = new InnerItemInfo(true, null, block);
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(this.layout), actionItem, innerInfo);
		}
		else if (block.items.size() == 1 && actionItem != null) {
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(this.layout), actionItem, null);
		}
	}
}
