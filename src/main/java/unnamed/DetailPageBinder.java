package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopDetailPageView;

/** Binds this product into the recent views of its page, for the header's listener that asked. */
public final class DetailPageBinder {
	final Listener listener;

	DetailPageBinder(Listener listener) {
		this.listener = listener;
	}

	/** The recent-views header: the first tap shows the views with this product first, later taps hide or show them. */
	public static final class Listener implements View.OnClickListener {
		final WeShopDetailPageView view;

		public Listener(WeShopDetailPageView view) {
			this.view = view;
		}

		public void onClick(View v) {
			ItemDetailResult detail = WeShopDetailPageView.getDetail(view);
			if (!detail.product.viewed) {
				ProductItem item = new ProductItem();
				item.title = detail.product.title;
				item.imageUrl = detail.product.imageUrls.isEmpty() ? "" : (String) detail.product.imageUrls.get(0);
				item.price = detail.product.price.value;
				item.action = WeShopDetailPageView.getActionItem(view);
				WeShopDetailPageView.getHandler(view).post(new RecentViewsUpdater(new DetailPageBinder(this), new RecentItem(item)));
			} else {
				View layout = WeShopDetailPageView.getRecentLayout(view);
				boolean shown = layout.getVisibility() == View.VISIBLE;
				layout.setVisibility(shown ? View.GONE : View.VISIBLE);
				WeShopDetailPageView.getRecentIcon(view).setImageResource(shown ? R.drawable.recent_collapsed : R.drawable.recent_expanded);
			}
		}
	}
}
