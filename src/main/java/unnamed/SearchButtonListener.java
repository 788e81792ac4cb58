/*
 * Search button handler. It URL-encodes the typed keyword, substitutes it for every {zhuiword} in
 * the page config's URL, and dispatches the outcome as a new ActionItem with the layout's page
 * context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchButtonListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private SearchBoxHolder searchBox;
	private PageConfig config;
	
	public SearchButtonListener(ModulePageLayout layout_, SearchBoxHolder searchBox, PageConfig config) {
		this.layout = layout_;
		this.searchBox = searchBox;
		this.config = config;
	}
	
	public final void onClick(View v) {
		try {
			// The one-argument encode uses the platform default charset and turns a space into +.
			String keyword = URLEncoder.encode(this.searchBox.input.getText().toString());
			String url_ = this.config.url.replace("{zhuiword}", keyword);
			
			Url url = new Url(url_);
			ActionItem it = new ActionItem(url);
			
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(this.layout), it, null);
		}
		catch (Exception e) {
			// Any exception is printed, and nothing is dispatched.
			e.printStackTrace();
		}
	}
}
