package cn.zhui.client2370490.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ContentResult;
import unnamed.LoadingDialog;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageUpdateRunnable;
import unnamed.ModulePageWebViewClient;
import unnamed.PageResult;

/**
 * A module page: the server's page (/content/Page) shown natively (ModulePageLayout) or, when it
 * has HTML, in its web part. Opened for type TYPE (loaded first by ModuleLoadTask), or embedded.
 */
public class ModulePageView extends FrameLayout {
	public static final int TYPE = 5001;

	private BaseActivity host;
	private ActionItem item;
	private PageResult pageResult;
	private boolean loading;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ScrollView contentLayout;
	private final ModulePageLayout contentPanel;
	private final WebView webView;
	private final ModulePageLoadTask loadTask = new ModulePageLoadTask(this);

	public ModulePageView(Context context) {
		super(context);
		contentLayout = new ScrollView(context);
		contentPanel = new ModulePageLayout(context);
		contentLayout.addView(contentPanel);
		webView = new WebView(context);
		CookieSyncManager.createInstance(context);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		webView.setVisibility(GONE);
		addView(contentLayout, -1, -1);
		addView(webView, -1, -1);
	}

	/** Shows the page that was loaded for the item, or loads it when there is none. */
	public void setup(BaseActivity host, ActionItem item, PageResult result) {
		this.host = host;
		this.item = item;
		loadingDialog = LoadingDialog.create(host);
		host.reloadCallback = new ModulePageReloadCallback(this);
		if (result == null) {
			reload(this);
		} else {
			pageResult = result;
			handler.post(new ModulePageUpdateRunnable(this));
		}
	}

	/** The failed load's status: its message, its actions and (unless refused) retry. */
	public void showStatus(Activity activity, ContentResult status) {
		setLoading(this, false);
		loadingDialog.dismiss();
		int n = status.actions.size();
		CharSequence[] items = new CharSequence[status.retryDisabled ? n : n + 1];
		for (int i = 0; i < n; i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.retryDisabled) {
			items[n] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new unnamed.ModulePageItemClickListener(this, status, activity, items)).show();
	}

	/** Loads the page again (on a worker thread), with the loading dialog. */
	public static void reload(ModulePageView v) {
		v.loadingDialog.show();
		new Thread(v.loadTask).start();
	}

	/** Shows the loaded page on the main thread. */
	public static void showPage(ModulePageView v) {
		v.handler.post(new ModulePageUpdateRunnable(v));
	}

	public static void refreshList(ModulePageView v) {
		v.contentPanel.refresh();
	}

	public static BaseActivity getHostActivity(ModulePageView v) {
		return v.host;
	}

	public static String getPageId(ModulePageView v) {
		return v.item.pageId;
	}

	/** The query that the item adds to the page's address. */
	public static String getUrl(ModulePageView v) {
		return v.item.actionParam;
	}

	public static PageResult getPageResult(ModulePageView v) {
		return v.pageResult;
	}

	public static void setPageResult(ModulePageView v, PageResult result) {
		v.pageResult = result;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView v) {
		return v.loadingDialog;
	}

	public static ModulePageLoadTask getLoadTask(ModulePageView v) {
		return v.loadTask;
	}

	public static Handler getResultHandler(ModulePageView v) {
		return v.handler;
	}

	public static Handler getErrorHandler(ModulePageView v) {
		return v.handler;
	}

	public static View getContentLayout(ModulePageView v) {
		return v.contentLayout;
	}

	public static ModulePageLayout getContentPanel(ModulePageView v) {
		return v.contentPanel;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}
}
