/*
 * Runs the HTML detail page with its own load task, a callback for finished loads and the
 * activity's reload callback, then starts the first load. refreshContent and setUI let those
 * helpers reload the page and hand fetched HTML to the base class's show.
 */
package cn.zhui.client2370490.view;

import android.content.Context;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ActionItem;
import unnamed.CommodityDetailContentCallback;
import unnamed.CommodityDetailLoadTask;
import unnamed.CommodityDetailRefreshCallback;

/** A commodity's page (type 13003; the item's actionId names the commodity). */
public class CommodityDetailPageView extends HtmlDetailPageView {
	public CommodityDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity, item);
		loadTask = new CommodityDetailLoadTask(this);
		loadedListener = new CommodityDetailRefreshCallback(this);
		activity.reloadCallback = new CommodityDetailContentCallback(this);
		load();
	}

	public static void refreshContent(CommodityDetailPageView view, Context context) {
		view.load();
	}

	public void setUI(Context context, String html) {
		show(context, html);
	}

	public static CommodityDetailLoadTask getLoadTask(CommodityDetailPageView view) {
		return (CommodityDetailLoadTask) view.loadTask;
	}
}
