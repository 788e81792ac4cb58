package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2370490.HtmlModeActivity;

/** Joins the HTML-mode page (parent) to its listeners: the page's touches and chrome, and the floating buttons. */
public final class HtmlModeOwner {
	/** The page of the activity that the listeners act on. */
	static final class Page {
		final HtmlModeActivity activity;

		Page(HtmlModeActivity activity) {
			this.activity = activity;
		}
	}

	final Page parent;

	public HtmlModeOwner(HtmlModeActivity activity) {
		parent = new Page(activity);
		activity.webView.setOnTouchListener(new HtmlModeBarToggleListener(this));
		activity.webView.setWebChromeClient(new HtmlModeChromeClient(this, new WebChromeClient()));
		HtmlModeActivity.getShowButton(activity).setOnTouchListener(new HtmlModeBarToggleListener(this));
		HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlModeTopDragListener(this));
		HtmlModeActivity.getHideButton(activity).setOnTouchListener(new HtmlModeBottomDragListener(this));
	}
}
