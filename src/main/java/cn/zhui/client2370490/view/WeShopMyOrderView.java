/*
 * Shows the user's orders page by page: a back button above a list whose footer reads as loading.
 * The constructor starts a thread running the load task at once, and the scroll callback forwards
 * to OrderListScrollListener. Both of these work on this view only through the static accessors
 * for the page number, the loading flag, the last total and the loaded result. Once a page is in,
 * showPage hands its orders to the holder on the main thread, refreshes the adapter built over the
 * same row list that showOrder appends to, hides the footer and clears the loading flag.
 */
package cn.zhui.client2370490.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.BackToMainClickListener;
import unnamed.OrderActivityResultListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderListData;
import unnamed.OrderListScrollListener;
import unnamed.OrderLoadTask;
import unnamed.WeShopMyOrderHolder;
import unnamed.WeShopOrder;

/**
 * My orders (types 232 and 235, params with the FilterType): pages of 20 orders, the next page
 * loading when the list is scrolled to its end; each row's buttons dispatch the order's actions.
 */
public class WeShopMyOrderView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Rows backing the adapter. showOrder appends to its items list, and the new rows only show
	 * once showPage calls notifyDataSetChanged.
	 */
	private final OrderListData rows = new OrderListData();
	private final OrderDetailAdapter adapter;
	private final WeShopMyOrderHolder holder = new WeShopMyOrderHolder(this);
	private final Runnable loadTask = new OrderLoadTask(this);
	private final TextView footer;
	/**
	 * Latest page loaded. It is null until the first one arrives, and while it is null
	 * getPageCount reports 0.
	 */
	private OrderListData result;
	private int page = 1;
	private int lastTotal;
	/**
	 * Volatile because the loading thread and the main thread both read and write it. showPage
	 * clears it only after the adapter has been refreshed.
	 */
	private volatile boolean loading;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		Button back = new Button(activity);
		back.setId(R.id.orders_back);
		back.setText(R.string.back_main);
		back.setOnClickListener(new BackToMainClickListener(this));
		addView(back);
		ListView list = new ListView(activity);
		list.setId(R.id.orders_list);
		footer = new TextView(activity);
		footer.setText(R.string.loading);
		// Added as a non-selectable footer with no data, so taps on it are ignored and it is not
		// one of the adapter's rows.
		list.addFooterView(footer, null, false);
		adapter = new OrderDetailAdapter(null, activity, rows);
		list.setAdapter(adapter);
		final OrderListScrollListener scrollListener = new OrderListScrollListener(this);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The framework passes first, visible, total; the listener takes visible first, so
				// the first two arguments go in swapped order.
				scrollListener.onScroll(visible, first, total);
			}
		});
		// Width fills the parent, and height 0 with weight 1 lets the list take the space left
		// under the back button.
		addView(list, new LayoutParams(-1, 0, 1f));
		// Results returned to the activity go to OrderActivityResultListener for this view.
		activity.activityResultListener = new OrderActivityResultListener(this);
		new Thread(loadTask).start();
	}

	/** Adds an order's rows to the list. */
	public void showOrder(WeShopOrder order) {
		rows.items.addAll(order.items);
	}

	/** The total row count at which more was last asked for. */
	public static int getLastTotal(WeShopMyOrderView v) {
		return v.lastTotal;
	}

	public static void setLastTotal(WeShopMyOrderView v, int count) {
		v.lastTotal = count;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static void setResult(WeShopMyOrderView v, OrderListData result) {
		v.result = result;
	}

	/** Shows why the orders could not be loaded. */
	public static void showLoadError(WeShopMyOrderView v, BaseActivity activity, String message) {
		v.footer.setVisibility(GONE);
		ActionDispatcher.showMessage(activity, message, null);
	}

	/** The page to load (from 1). */
	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPage(WeShopMyOrderView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		return v.result == null ? 0 : v.result.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	/** Goes on to the next page. */
	public static void nextPage(WeShopMyOrderView v) {
		v.page++;
	}

	public static View getFooter(WeShopMyOrderView v) {
		return v.footer;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static ArrayList getItems(WeShopMyOrderView v) {
		return v.rows.items;
	}

	public static OrderListData getResult(WeShopMyOrderView v) {
		return v.result;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	/** Shows the page just loaded (from the loading thread). */
	public static void showPage(final WeShopMyOrderView v) {
		// Read before posting, so the runnable shows the page loaded now even if setResult
		// replaces result before the main thread runs it.
		final OrderListData page = v.result;
		v.handler.post(new Runnable() {
			public void run() {
				for (Object order : page.orders) {
					v.holder.setOrder((WeShopOrder) order);
				}
				// The footer is hidden as soon as any page is shown.
				v.footer.setVisibility(GONE);
				v.adapter.notifyDataSetChanged();
				v.loading = false;
			}
		});
	}
}
