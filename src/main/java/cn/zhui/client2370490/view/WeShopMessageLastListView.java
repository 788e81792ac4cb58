/*
 * Lists the user's conversations page by page in a ListView with a loading footer below it. The
 * constructor runs LoadMessagesRunnable on a new thread, and LoadMoreScrollListener uses the page,
 * pageCount and loading state in listConfig to fetch later pages. The loading code must call
 * setMessageResult before onLoadSuccess, which copies pageCount and posts
 * MessageListRefreshRunnable to the main thread. The activity's result listener is replaced with
 * ActivityResultListener2, and helper classes reach every field through the static accessors.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActivityResultListener2;
import unnamed.DismissDialogListener2;
import unnamed.ListConfig;
import unnamed.LoadMessagesRunnable;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListRefreshRunnable;
import unnamed.MessageResult;
import unnamed.OnListScrollListener;

/**
 * The user's conversations (type 18001), 20 a page, the next page loaded at the end of the list. A
 * conversation opens as type 240; when it answers 60235 (a message was sent) the list loads again.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the current page and the server's page count for the scroll listener and the loader.
	 */
	private final ListConfig listConfig = new ListConfig();
	private final ArrayList messages = new ArrayList();
	private final LoadMessagesRunnable loadTask = new LoadMessagesRunnable(this);
	private final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this);
	/**
	 * The ListView is never given an adapter here; helper code sets one through setAdapter and
	 * getListView.
	 */
	private final ListView listView;
	private final TextView footerView;
	/** The server's time, and how a row shows it. */
	private final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Short month-day form used for each row.
	 */
	private final SimpleDateFormat rowFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Null until helper code sets it through setAdapter.
	 */
	private MessageListAdapter adapter;
	private MessageResult messageResult;
	private boolean loading;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		listView = new ListView(activity);
		OnListScrollListener.attach(listView, scrollListener);
		addView(listView, new LayoutParams(-1, 0, 1f));
		footerView = new TextView(activity);
		footerView.setText(R.string.loading);
		addView(footerView);
		// Replaces any result listener the activity had.
		activity.activityResultListener = new ActivityResultListener2(this);
		// Loading starts as soon as the view is built, before it is attached.
		new Thread(loadTask).start();
	}

	/** The page is loaded (on the loading thread): the list shows it on the main thread. */
	public static void onLoadSuccess(WeShopMessageLastListView view) {
		// Precondition: setMessageResult must have been called first, or this line throws on a
		// null messageResult.
		view.listConfig.pageCount = view.messageResult.pageCount;
		// Cleared on the loading thread, before the refresh runs, so a scroll can ask for the next
		// page at once.
		view.loading = false;
		view.handler.post(new MessageListRefreshRunnable(view));
	}

	public static void showMessage(WeShopMessageLastListView view, Context context, String message) {
		// The footer is hidden before the dialog, so the list stops showing loading.
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogListener2(view)).show();
	}

	/** Shows why a load failed. */
	public static void showLoadError(WeShopMessageLastListView view, Context context, String message) {
		// The footer is hidden here as well, and the error shows as a long toast instead of a
		// dialog.
		view.footerView.setVisibility(GONE);
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static int getCurrentPage(WeShopMessageLastListView view) {
		return view.listConfig.page;
	}

	public static void setCurrentPage(WeShopMessageLastListView view, int page) {
		view.listConfig.page = page;
	}

	public static void incrementPage(WeShopMessageLastListView view) {
		// Only moves the page number; the caller starts the load of that page.
		view.listConfig.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.listConfig.pageCount;
	}

	public static ListConfig getListConfig(WeShopMessageLastListView view) {
		return view.listConfig;
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static List getMessages(WeShopMessageLastListView view) {
		return view.messages;
	}

	public static MessageResult getMessageResult(WeShopMessageLastListView view) {
		return view.messageResult;
	}

	public static void setMessageResult(WeShopMessageLastListView view, MessageResult result) {
		view.messageResult = result;
	}

	public static TextView getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static SimpleDateFormat getServerFormat(WeShopMessageLastListView view) {
		return view.serverFormat;
	}

	public static SimpleDateFormat getRowFormat(WeShopMessageLastListView view) {
		return view.rowFormat;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static LoadMessagesRunnable getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}
}
