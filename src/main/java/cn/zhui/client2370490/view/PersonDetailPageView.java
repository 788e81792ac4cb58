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
import unnamed.PersonDetailContentCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;

/** A person's page (type 13002): the HTML that the server makes for the item, loaded on a worker thread. */
public class PersonDetailPageView extends FrameLayout {
	private final BaseActivity hostActivity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog loadingDialog;
	private final PersonDetailLoadTask loadTask = new PersonDetailLoadTask(this);
	/** Told once the page shows, to show its title in the host. */
	private final ActionListener loadedListener = new PersonDetailRefreshCallback(this);
	private final WebView webView;
	private boolean loading;
	private HtmlResult detailResult;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		hostActivity = activity;
		actionItem = item;
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.reloadCallback = new PersonDetailContentCallback(this);
		refreshContent(this, activity);
	}

	/** Loads the page again on a worker thread, with the loading dialog up. */
	public static void refreshContent(PersonDetailPageView view, Context context) {
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the person's page; called on the loading thread. */
	public static void updateUI(final PersonDetailPageView view, final Context context, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				view.webView.loadDataWithBaseURL(AppConfig.getBaseUrl(context, view.actionItem.domain), html, "text/html", "utf-8", null);
				view.loadedListener.onAction();
			}
		});
	}

	/** Shows a load that the server refused; the page may be loaded again. */
	public void showStatus(BaseActivity activity, ContentResult status) {
		loading = false;
		loadingDialog.dismiss();
		ActionDispatcher.showError(activity, status.message, status);
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlResult getDetailResult(PersonDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(PersonDetailPageView view, HtmlResult result) {
		view.detailResult = result;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static BaseActivity getHostActivity(PersonDetailPageView view) {
		return view.hostActivity;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
