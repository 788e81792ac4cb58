/*
 * Shows one order fetched by trade id. A thread loads the detail using the current action's
 * sourceId, and on success show builds, on the main thread, the order number, a list of its rows
 * and up to two action buttons. A failed status or request shows a message from the loading thread
 * and builds nothing.
 */
package cn.zhui.client2370490.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailFirstActionListener;
import unnamed.OrderDetailItemActionListener;
import unnamed.OrderDetailSecondActionListener;
import unnamed.OrderListData;
import unnamed.WeShopOrder;

/**
 * One order (type 17001, sourceId the trade id): its rows, receiver and costs, and the order's first
 * two actions as buttons.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final BaseActivity activity;
	private WeShopOrder order;

	public WeShopOrderDetailPage(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		new Thread() {
			public void run() {
				try {
					// The TID is the sourceId of the activity's current action.
					final OrderListData data = new OrderListData(HttpClient.get(activity, AppConfig.getBaseUrl(activity, "")
							+ "/weshop/order/WsOrderDetail." + AppConfig.pageExtension + "?TID=" + activity.currentAction.sourceId
							+ AppConfig.getCommonParams(activity), 0, false, false));
					if (!data.status.success) {
						ActionDispatcher.showMessage(activity, data.status.message, data.status);
						return;
					}
					// View.post runs show on the main thread, where views may be added.
					post(new Runnable() {
						public void run() {
							show(data);
						}
					});
				} catch (Exception e) {
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	private void show(OrderListData data) {
		// Kept so getOrderInfo can return it. It stays null until a load succeeds.
		order = data.order;
		TextView number = new TextView(activity);
		number.setId(R.id.order_detail_number);
		number.setText(activity.getString(R.string.order_detail_number) + order.tid);
		addView(number);
		ListView list = new ListView(activity);
		list.setId(R.id.order_detail_list);
		list.setAdapter(new OrderDetailAdapter(this, activity, data));
		addView(list, new LayoutParams(-1, 0, 1f));
		// Buttons follow the action order, one for each of the first two actions. An order with no
		// actions shows only its number and the list.
		if (order.actions.size() > 0) {
			addButton(R.id.order_detail_first, (ActionItem) order.actions.get(0)).setOnClickListener(new OrderDetailFirstActionListener(this, (ActionItem) order.actions.get(0)));
		}
		if (order.actions.size() > 1) {
			addButton(R.id.order_detail_second, (ActionItem) order.actions.get(1)).setOnClickListener(new OrderDetailSecondActionListener(this, (ActionItem) order.actions.get(1)));
			// The order number becomes clickable only when the order has at least two actions.
			number.setOnClickListener(new OrderDetailItemActionListener(this));
		}
	}

	private Button addButton(int id, ActionItem item) {
		Button b = new Button(activity);
		b.setId(id);
		// Labelled with the action's title and added below the list, in call order.
		b.setText(item.title);
		addView(b);
		return b;
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static WeShopOrder getOrderInfo(WeShopOrderDetailPage page) {
		return page.order;
	}
}
