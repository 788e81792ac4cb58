/*
 * Click handler for one grid cell that dispatches its ActionItem with the adapter's context and no
 * inner-group info.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener
{
	private GridAdapter adapter;
	private ActionItem item;

	GridItemClickListener(GridAdapter adapter, ActionItem pItem)
	{
		this.adapter = adapter;
		this.item = pItem;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.dispatch(adapter.context, item, (InnerItemInfo) null);
	}
}
