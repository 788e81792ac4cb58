/*
 * Shows the view's stored page result in one of two forms: raw HTML in the WebView, or native
 * content in the content layout bound by the content panel. Either way, the list is refreshed at
 * the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageUpdateRunnable implements Runnable {
	
	private ModulePageView view;

	public ModulePageUpdateRunnable(ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		// A non-empty html field wins. It is loaded with the app's base URL, so relative links in
		// it resolve against that base.
		if (!ModulePageView.getPageResult(view).html.equals("")) {
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(view).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getHostActivity(view), ""),
					ModulePageView.getPageResult(view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
			// A colour of 0 is read as none set, and the layout keeps its current background.
			if (ModulePageView.getPageResult(view).backgroundColor != 0) {
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageResult(view).backgroundColor);
			}
			// A background image is loaded asynchronously only for a non-null, non-empty URL.
			if ((ModulePageView.getPageResult(view).backgroundImageUrl != null) && (!ModulePageView.getPageResult(view).backgroundImageUrl.equals(""))) {
				new BackgroundImageLoadTask(ModulePageView.getHostActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageResult(view).backgroundImageUrl).execute(new Object[0]);
			}
			ModulePageView.getContentPanel(view).bind(ModulePageView.getPageResult(view), ModulePageView.getHostActivity(view));
			// Only the native path clears the loading flag here; for HTML, ModulePageWebViewClient
			// clears it when a page finishes.
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.refreshList(view);
		return;
	}
}
