package cn.zhui.client2370490.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.AppConfig;
import unnamed.ContentResult;
import unnamed.HtmlResult;
import unnamed.LoadingDialog;

/** A page of HTML that the server makes for an item, loaded on a worker thread: the person and commodity details. */
public abstract class HtmlDetailPageView extends FrameLayout {
	private final BaseActivity hostActivity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog loadingDialog;
	private final WebView webView;
	/** Loads the page; set by each page. */
	Runnable loadTask;
	/** Told once the page shows, to show its title in the host. */
	ActionListener loadedListener;
	private boolean loading;
	private HtmlResult detailResult;

	HtmlDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		hostActivity = activity;
		actionItem = item;
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
	}

	/** Loads the page (again) on a worker thread, with the loading dialog up. */
	void load() {
		loadingDialog.show();
		new Thread(loadTask).start();
	}

	/** Shows the page's HTML; called on the loading thread. */
	void show(final Context context, final String html) {
		handler.post(new Runnable() {
			public void run() {
				webView.loadDataWithBaseURL(AppConfig.getBaseUrl(context, actionItem.domain), html, "text/html", "utf-8", null);
				loadedListener.onAction();
			}
		});
	}

	/** Shows a load that the server refused; the page may be loaded again. */
	public void showStatus(BaseActivity activity, ContentResult status) {
		loading = false;
		loadingDialog.dismiss();
		ActionDispatcher.showError(activity, status.message, status);
	}

	public static ActionItem getActionItem(HtmlDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlResult getDetailResult(HtmlDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(HtmlDetailPageView view, HtmlResult result) {
		view.detailResult = result;
	}

	public static Handler getHandler(HtmlDetailPageView view) {
		return view.handler;
	}

	public static BaseActivity getHostActivity(HtmlDetailPageView view) {
		return view.hostActivity;
	}

	public static LoadingDialog getLoadingDialog(HtmlDetailPageView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(HtmlDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(HtmlDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
