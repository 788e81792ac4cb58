package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.ChoiceClickListener;
import unnamed.ContentResult;
import unnamed.EndlessScrollListener;
import unnamed.EntryGridAdapter;
import unnamed.GridLoadTask;
import unnamed.GridRetryCallback;
import unnamed.GridUpdateTask;
import unnamed.ListPage;
import unnamed.LoadingDialog;

/**
 * The image/text grid: the pages of a source (/content/List) shown as a grid of entries or images;
 * scrolling to the end (or the "more" cell) loads the next page.
 */
public class CListGridImgTxtView extends FrameLayout {
	public static final int TYPE = 12001;

	private final BaseActivity host;
	private final ActionItem item;
	private final GridView gridView;
	private final TextView emptyView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog progressDialog;
	private final GridLoadTask loadTask = new GridLoadTask(this);
	private final ArrayList entries = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ListPage pageData;
	private int page = 1;
	private int lastScrollPosition = -1;
	private boolean loading;
	private boolean firstPage = true;

	public CListGridImgTxtView(BaseActivity host, ActionItem item) {
		super(host);
		this.host = host;
		this.item = item;
		gridView = new GridView(host);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new EndlessScrollListener(this));
		emptyView = new TextView(host);
		emptyView.setText(R.string.no_data);
		emptyView.setVisibility(GONE);
		addView(gridView, -1, -1);
		addView(emptyView);
		progressDialog = LoadingDialog.create(host);
		host.reloadCallback = new GridRetryCallback(this);
		reload(this);
	}

	/** A page that failed: its message, with its choices and (while incomplete) loading more. */
	public void showResult(BaseActivity activity, ContentResult result) {
		progressDialog.dismiss();
		loading = false;
		int n = result.actions.size();
		CharSequence[] items = new CharSequence[result.complete ? n : n + 1];
		for (int i = 0; i < n; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.complete) {
			items[n] = activity.getString(R.string.more_options);
		}
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ChoiceClickListener(this, result, activity, items)).show();
	}

	/** "No data" shows in place of the grid while it has no cells; hasMore as setHasMore takes it. */
	public void showEmptyView(boolean hasMore) {
		gridView.setEmptyView(emptyView);
		setHasMore(this, hasMore);
	}

	/** Loads the first page again, replacing what is shown. */
	public static void reload(CListGridImgTxtView v) {
		v.page = 1;
		v.lastScrollPosition = -1;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** Shows the fetched page (on the main thread). */
	public static void postResult(CListGridImgTxtView v) {
		v.handler.post(new GridUpdateTask(v));
	}

	/** Whether more pages follow; while they do, the grid ends with a "more" cell. */
	public static void setHasMore(final CListGridImgTxtView v, boolean hasMore) {
		if (hasMore) {
			v.handler.post(new Runnable() {
				public void run() {
					if (v.gridView.getAdapter() instanceof EntryGridAdapter) {
						((EntryGridAdapter) v.gridView.getAdapter()).addMore();
					}
				}
			});
		}
	}

	/** A load of page 1 replaces what is shown. */
	public static boolean isRefresh(CListGridImgTxtView v) {
		return v.page == 1;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.page++;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageData == null ? 1 : v.pageData.pageCount;
	}

	public static ListPage getPageData(CListGridImgTxtView v) {
		return v.pageData;
	}

	public static void setPageData(CListGridImgTxtView v, ListPage page) {
		v.pageData = page;
	}

	public static void setFirstPage(CListGridImgTxtView v, boolean first) {
		v.firstPage = first;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	public static int getLastScrollPosition(CListGridImgTxtView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridImgTxtView v, int position) {
		v.lastScrollPosition = position;
	}

	/** The source whose pages are listed. */
	public static String getSource(CListGridImgTxtView v) {
		return v.item.sourceId;
	}

	/** The query that the item adds to each request. */
	public static String getParams(CListGridImgTxtView v) {
		return v.item.actionParam;
	}

	public static ArrayList getEntries(CListGridImgTxtView v) {
		return v.entries;
	}

	public static ArrayList getImageItems(CListGridImgTxtView v) {
		return v.imageItems;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	public static BaseActivity getHostActivity(CListGridImgTxtView v) {
		return v.host;
	}

	public static GridLoadTask getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}
}
