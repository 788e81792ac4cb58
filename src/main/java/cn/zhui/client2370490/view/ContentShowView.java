/*
 * Shows an article in a WebView, with a toolbar or, in full screen, two floating buttons. Each
 * load fetches page CurrentPage on a worker thread. A successful page 1 resets the collected HTML
 * and later pages are appended. The whole is rendered on the main thread as the stored preferences
 * say. Tapped links go onto historyback and clear historyforward; back and forward move entries
 * between the two lists.
 */
package cn.zhui.client2370490.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AppConfig;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentShowDialogRunnable;
import unnamed.ContentShowItemClickListener;
import unnamed.ForwardClickListener;
import unnamed.GobackDragListener;
import unnamed.HttpClient;
import unnamed.MenuDragListener;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.PageInfo;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * An article (action type 8001): its pages from /content/Show, shown as the "htmlshow" preferences
 * say (night mode, text size, images, original page), with back/forward over the links followed,
 * a toolbar (or, full screen, two floating buttons), its actions, and sharing.
 */
public class ContentShowView extends FrameLayout implements ActivityResultListener {
	public static final int TYPE = 8001;

	public final BaseActivity context;
	public final int screenHeight;
	/** The next page of the article to load; 1 loads it from the start. */
	public int CurrentPage = 1;
	/**
	 * The server's address for the page: the base URL of the rendered HTML, and what loads
	 * directly when NoOptimize is 1.
	 */
	public String webUrl;
	public AlertDialog dialog;
	/**
	 * onActivityResult delivers it and clears it, so each pending pick gets one answer.
	 */
	public ValueCallback mUploadMessage;
	/** The pages shown, last the current one: null is the article, else a link followed. */
	public final ArrayList<String> historyback = new ArrayList<String>();
	private final ArrayList<String> historyforward = new ArrayList<String>();
	public final View toolbar;
	public final Button goback;
	public final Button menu;
	/** Where a drag of the floating buttons started, whether it may move them and whether it did. */
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	/**
	 * Shared by the constructor and refresh, which each start it on a new thread because load does
	 * network I/O.
	 */
	public final Runnable loadContent = new Runnable() {
		public void run() {
			load();
		}
	};
	private final ActionItem item;
	private final WebView webView;
	private final Button shareButton;
	private final StringBuilder html = new StringBuilder();

	public ContentShowView(BaseActivity activity) {
		super(activity);
		context = activity;
		screenHeight = activity.screenHeight;
		item = activity.currentAction;
		activity.activityResultListener = this;
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		webView = new WebView(activity);
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Following a link starts a new branch, so the forward entries are dropped.
				historyforward.clear();
				historyback.add(url);
				view.loadUrl(url);
				return true;
			}
		});
		page.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
		LinearLayout bar = new LinearLayout(activity);
		bar.addView(button(R.string.back, new BackClickListener(this)));
		bar.addView(button(R.string.forward, new ForwardClickListener(this)));
		bar.addView(button(R.string.refresh, new RefreshClickListener(this)));
		shareButton = button(R.string.share, null);
		bar.addView(shareButton);
		bar.addView(button(R.string.menu, new OnClickListener() {
			public void onClick(View v) {
				context.openOptionsMenu();
			}
		}));
		bar.addView(button(R.string.full_screen, new OnClickListener() {
			public void onClick(View v) {
				showToolbar(false);
			}
		}));
		bar.setBaselineAligned(false);
		for (int i = 0; i < bar.getChildCount(); i++) { // every button on the one row, its text whole, the room left shared
			bar.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1f));
			((Button) bar.getChildAt(i)).setMinWidth(0);
			bar.getChildAt(i).setMinimumWidth(0);
			((Button) bar.getChildAt(i)).setAllCaps(false);
			bar.getChildAt(i).setPadding(0, 0, 0, 0);
		}
		toolbar = bar;
		page.addView(bar);
		addView(page);
		goback = button(R.string.back, null);
		goback.setOnTouchListener(new MenuDragListener(this));
		addView(goback, new LayoutParams(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		menu = button(R.string.menu, null);
		menu.setOnTouchListener(new GobackDragListener(this, item));
		addView(menu, new LayoutParams(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		// state 1 opens full screen, with the floating buttons instead of the toolbar.
		showToolbar(item.state != 1);
		// The null entry stands for the article, so going back from a followed link redraws the
		// article HTML.
		historyback.add(null);
		new Thread(loadContent).start();
	}

	private Button button(int text, OnClickListener listener) {
		Button b = new Button(context);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	private void showToolbar(boolean show) {
		toolbar.setVisibility(show ? VISIBLE : GONE);
		goback.setVisibility(show ? GONE : VISIBLE);
		menu.setVisibility(show ? GONE : VISIBLE);
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	/** Loads the next page (CurrentPage) on this worker thread; its actions, or what is left to load, show in a dialog. */
	private void load() {
		// The page number is captured before the request so that show records the page that was
		// requested.
		final int page = CurrentPage;
		SharedPreferences p = prefs();
		try {
			// NoOptimize defaults to 0 and ShowImg to 1, the same defaults used by display and the
			// menu.
			final PageInfo info = new PageInfo(HttpClient.get(context, AppConfig.getBaseUrl(context, item.domain) + "/content/Show."
					+ AppConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&Page=" + page
					+ "&NoOptimize=" + p.getInt("NoOptimize", 0) + "&ShowImg=" + p.getInt("ShowImg", 1)
					+ AppConfig.getCommonParams(context), 0, false, true));
			context.runOnUiThread(new Runnable() {
				public void run() {
					show(info, page);
				}
			});
			// more adds a last entry: with success and complete false it is "load more", on
			// failure it is "retry", and with retryDisabled only the action titles are listed.
			boolean more = (!info.status.success || !info.status.complete) && !info.status.retryDisabled;
			if (more || info.status.actions.size() > 0) {
				CharSequence[] items = new CharSequence[info.status.actions.size() + (more ? 1 : 0)];
				for (int i = 0; i < info.status.actions.size(); i++) {
					items[i] = ((ActionItem) info.status.actions.get(i)).title;
				}
				if (more) {
					items[items.length - 1] = context.getString(info.status.success ? R.string.load_more : R.string.retry);
				}
				AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(info.status.message);
				b.setItems(items, new ContentShowItemClickListener(this, info.status, context, items));
				// The dialog is built here on the worker thread but shown through a posted
				// runnable.
				ActionDispatcher.handler.post(new ContentShowDialogRunnable(this, b));
			}
		} catch (Exception e) {
			ActionDispatcher.showError(context, e.getMessage(), null);
		}
	}

	private void show(PageInfo info, int page) {
		// A failed page leaves the HTML and CurrentPage unchanged, so a retry requests the same
		// page.
		if (!info.status.success) {
			return;
		}
		// Page 1 starts the article over: the buffer is emptied and sharing gets this page's info.
		if (page == 1) {
			html.setLength(0);
			shareButton.setOnClickListener(new ShareClickListener(this, item, info));
		}
		html.append(info.html);
		webUrl = info.url;
		// After page 2 loads, CurrentPage is 3, so the next load-more requests page 3.
		CurrentPage = page + 1;
		display(null);
	}

	/** Shows a page of the history: the article as the preferences say, or a followed link. */
	private void display(String url) {
		if (url != null) {
			webView.loadUrl(url);
			return;
		}
		SharedPreferences p = prefs();
		webView.getSettings().setBlockNetworkImage(p.getInt("ShowImg", 1) == 0);
		// The preference holds a TextAppearance style id: Small maps to 100% zoom, Medium to 125%,
		// and any other value to 150%.
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 100
				: size == android.R.style.TextAppearance_Medium ? 125 : 150);
		// With NoOptimize on, the page at webUrl loads in place of the collected HTML; without a
		// webUrl the HTML is shown.
		if (p.getInt("NoOptimize", 0) == 1 && webUrl != null) {
			webView.loadUrl(webUrl);
		} else {
			String style = p.getBoolean("NightMode", false) ? "background:#000;color:#ccc" : "background:#fff;color:#000";
			// All loaded pages' HTML is wrapped in a body styled for night or day, with webUrl as
			// the base URL for relative links.
			webView.loadDataWithBaseURL(webUrl, "<body style=\"" + style + "\">" + html + "</body>", "text/html", "UTF-8", null);
		}
	}

	public void back() {
		// Moves the current entry onto the forward list and shows the entry that is now last,
		// where null redraws the article.
		historyforward.add(historyback.remove(historyback.size() - 1));
		display(historyback.get(historyback.size() - 1));
	}

	public void forward() {
		// With nothing to go forward to, nothing happens.
		if (!historyforward.isEmpty()) {
			String url = historyforward.remove(historyforward.size() - 1);
			historyback.add(url);
			display(url);
		}
	}

	/** Loads the article again from its first page. */
	public void refresh() {
		// Resetting to 1 makes show clear the collected HTML when the first page arrives.
		CurrentPage = 1;
		new Thread(loadContent).start();
	}

	/** The article's options menu: night mode, text size, images, original page, open in browser, close. */
	public void onCreateOptionsMenu(Menu m) {
		SharedPreferences p = prefs();
		// Each toggle's title comes from the same preferences the page reads, so it follows the
		// current setting.
		m.add(p.getBoolean("NightMode", false) ? R.string.dayMode : R.string.nightMode).setOnMenuItemClickListener(new NightModeToggleListener(this));
		m.add(R.string.setting).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		m.add(p.getInt("ShowImg", 1) == 0 ? R.string.noimage : R.string.imagemode).setOnMenuItemClickListener(new ShowImageToggleListener(this));
		m.add(p.getInt("NoOptimize", 0) == 0 ? R.string.noradical : R.string.transcode).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		m.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
		m.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** A file chosen for the page's upload (request code 1) goes to the page. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are ignored; a cancelled pick, or one without data, sends null to
		// the page.
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			mUploadMessage = null;
		}
	}
}
