/*
 * Shows the recently viewed section of the detail page and marks the product as viewed. The loaded
 * recent item goes to the front of the product's recent list, which is trimmed to six. The recent
 * grid is then rebound with a new adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopDetailPageView;

final class RecentViewsUpdater implements Runnable {
	private DetailPageBinder holder;
	private RecentItem item;
	RecentViewsUpdater(DetailPageBinder holder, RecentItem item)
	{
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public final void run() //显示最近浏览
	{
		WeShopDetailPageView.getRecentLayout(this.holder.listener.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshRecentViews(this.holder.listener.view);
		WeShopDetailPageView.getRecentIcon(this.holder.listener.view).setImageResource(R.drawable.recent_expanded);
		WeShopDetailPageView.getDetail(this.holder.listener.view).product.viewed = true;
		WeShopDetailPageView.getDetail(this.holder.listener.view).product.recentItems.add(0, this.item.data);
		// Only the last entry is removed, which keeps the list at six only when it held at most
		// six before the insert; for example, six items plus the new one make seven, and then six
		// again.
		if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.recentItems.size() > 6) {
			WeShopDetailPageView.getDetail(this.holder.listener.view).product.recentItems.remove(WeShopDetailPageView.getDetail(this.holder.listener.view).product.recentItems.size() - 1);
		}
		// A new adapter is set each time, so the grid shows the new order.
		WeShopDetailPageView.getRecentGrid(this.holder.listener.view).setAdapter(new RecentItemAdapter(this.holder.listener.view, WeShopDetailPageView.getDetail(this.holder.listener.view).product.recentItems));
	}
}
