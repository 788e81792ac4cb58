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
import unnamed.CommodityDetailContentCallback;
import unnamed.CommodityDetailLoadTask;
import unnamed.CommodityDetailRefreshCallback;

/** A commodity's page (type 13003): the HTML that the server makes for the item, loaded on a worker thread. */
public class CommodityDetailPageView extends FrameLayout {
	private final BaseActivity hostActivity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog loadingDialog;
	private final CommodityDetailLoadTask loadTask = new CommodityDetailLoadTask(this);
	/** Told once the page shows, to show its title in the host. */
	private final ActionListener loadedListener = new CommodityDetailRefreshCallback(this);
	private final WebView webView;
	private boolean loading;
	private HtmlResult detailResult;

	public CommodityDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		hostActivity = activity;
		actionItem = item;
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.reloadCallback = new CommodityDetailContentCallback(this);
		refreshContent(this, activity);
	}

	/** Loads the page again on a worker thread, with the loading dialog up. */
	public static void refreshContent(CommodityDetailPageView view, Context context) {
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the commodity's page; called on the loading thread. */
	public void setUI(final Context context, final String html) {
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

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlResult getDetailResult(CommodityDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(CommodityDetailPageView view, HtmlResult result) {
		view.detailResult = result;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static BaseActivity getHostActivity(CommodityDetailPageView view) {
		return view.hostActivity;
	}

	public static CommodityDetailLoadTask getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
