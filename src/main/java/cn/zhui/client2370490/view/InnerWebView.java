package cn.zhui.client2370490.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.BackButtonListener;
import unnamed.ForwardButtonListener;
import unnamed.GobackDragTapListener;
import unnamed.HistoryEntry;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDownloadListener;
import unnamed.MenuDragBackListener;
import unnamed.ReloadButtonListener;
import unnamed.UploadResultListener;
import unnamed.WebViewSwipeListener;

/**
 * A web page inside the app (action type 11001, the item's urlPath): back, forward and reload in
 * a toolbar, or, once the page is touched, two floating buttons; downloads ask first; links of the
 * app's own kinds are resolved by ApiClient.resolveUrl.
 */
public class InnerWebView extends FrameLayout {
	public static final int TYPE = 11001;

	public final BaseActivity context;
	public final Handler mHandler = new Handler();
	public final WebView webView;
	public final ImageView forward;
	public final View toolbar;
	public final Button goback;
	public final Button menu;
	public final int screenHeight;
	/** The title the page set, shown in the header once it has loaded. */
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;
	/** The pages visited, and those gone back from. */
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	/** Where a drag of the floating buttons started, whether it may move them and whether it did. */
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	/** Where a swipe on the page started and where it is. */
	public float x1;
	public float x2;

	public InnerWebView(BaseActivity activity) {
		super(activity);
		context = activity;
		screenHeight = activity.screenHeight;
		ActionItem item = activity.currentAction;
		CookieSyncManager.createInstance(activity);
		activity.activityResultListener = new UploadResultListener(this);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebViewDownloadListener(this));
		webView.setOnTouchListener(new WebViewSwipeListener(this, item));
		page.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
		LinearLayout bar = new LinearLayout(activity);
		bar.addView(button(R.string.back, new BackButtonListener(this)));
		forward = new ImageView(activity);
		forward.setImageResource(R.drawable.forwardb);
		forward.setContentDescription(activity.getString(R.string.forward));
		forward.setOnClickListener(new ForwardButtonListener(this));
		bar.addView(forward);
		bar.addView(button(R.string.refresh, new ReloadButtonListener(this)));
		toolbar = bar;
		page.addView(bar);
		addView(page);
		goback = button(R.string.back, null);
		goback.setOnTouchListener(new MenuDragBackListener(this));
		addView(goback, new LayoutParams(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		menu = button(R.string.menu, null);
		menu.setOnTouchListener(new GobackDragTapListener(this, item));
		addView(menu, new LayoutParams(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		goback.setVisibility(item.state == 1 ? VISIBLE : GONE);
		menu.setVisibility(goback.getVisibility());
		toolbar.setVisibility(item.state == 1 ? GONE : VISIBLE);
		String url = item.urlPath;
		webView.loadUrl(url.startsWith("http") ? url : AppConfig.getBaseUrl(activity, item.domain) + url);
	}

	private Button button(int text, OnClickListener listener) {
		Button b = new Button(context);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}
}
