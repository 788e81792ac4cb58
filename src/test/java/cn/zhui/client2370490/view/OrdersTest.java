/*
 * Drives the orders screens through BaseActivity, each opened by an ActionItem with a numeric
 * type. It checks what their rows, buttons and pages start or show once the stub server has
 * answered. A screen is opened by open, and each check then polls with TestServer.waitFor until
 * the asynchronous load has filled the view. Started activities are read from the Robolectric
 * shadow in the order they were started. Rows are built straight from the adapter with row, so
 * their buttons can be clicked without a layout pass.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.WeShopArgueActivity;
import cn.zhui.client2370490.WeShopPayActivity;
import unnamed.ActionItem;
import unnamed.OrderDetailAdapter;
import unnamed.OrderItem;
import unnamed.OrderListData;

/** My orders, an order's detail and its logistics, against the stub server's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/**
	 * Builds the ActionItem that BaseActivity reads from the ActionItem extra. The query goes in
	 * params, not actionParam, and sourceId carries the id for the detail screens.
	 */
	static BaseActivity open(int type, String params, String sourceId) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.params = params;
		item.sourceId = sourceId;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/**
	 * Asks the adapter for a fresh row view, with no recycled view, and finds the button in it, so
	 * a click reaches that button's listener directly.
	 */
	private static View row(ListView list, int position, int button) {
		return list.getAdapter().getView(position, null, list).findViewById(button);
	}

	@Test
	public void myOrdersPageOnScrollAndDispatchTheirActions() throws Exception {
		BaseActivity a = open(232, "FilterType=0", null);
		ListView list = a.findViewById(R.id.orders_list);
		// The first load gives 21 rows. Thirty half-height scrolls carry the list past its end so
		// more are fetched, bringing the count to 26.
		TestServer.waitFor(() -> list.getAdapter().getCount() == 21);
		for (int i = 0; i < 30; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
		TestServer.waitFor(() -> list.getAdapter().getCount() == 26);
		// Row 0's first action starts the pay screen with the order's TID and the toUID as long
		// extras.
		row(list, 0, R.id.order_action_first).performClick();
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1024L, pay.getLongExtra("TID", 0));
		assertEquals(601L, pay.getLongExtra("toUID", 0));
		// Row 2's opt action is dispatched as type 235, and the page's own FilterType=0 is
		// appended to the action's params.
		row(list, 2, R.id.order_action_opt).performClick();
		ActionItem confirm = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(235, confirm.actionType);
		assertEquals("TID=1022&Op=confirm&FilterType=0", confirm.params);
		a.findViewById(R.id.orders_back).performClick();
		assertEquals(cn.zhui.client2370490.main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * An adapter over a hand-built OrderListData shows that the page's filter is not appended
	 * twice. Both taps send TID=1004&Op=confirm&FilterType=2, and the second tap does not get
	 * another &FilterType=2.
	 */
	@Test
	public void aConfirmTappedTwiceSendsTheFilterOnce() throws Exception {
		BaseActivity a = open(232, "FilterType=2", null);
		OrderListData data = new OrderListData();
		data.items.add(new OrderItem(new JSONObject("{goods: '1004', actions: [{actionType: 235, params: 'TID=1004&Op=confirm'}]}")));
		ListView list = new ListView(a);
		list.setAdapter(new OrderDetailAdapter(null, a, data));
		View confirm = row(list, 0, R.id.order_action_first);
		for (int i = 0; i < 2; i++) {
			confirm.performClick();
			ActionItem sent = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
			assertEquals("TID=1004&Op=confirm&FilterType=2", sent.params);
		}
	}

	@Test
	public void orderDetailShowsItemsReceiverAndCosts() throws Exception {
		BaseActivity a = open(17001, "", "1003");
		// The detail's list view is looked up only after the load, so the wait is on findViewById
		// itself.
		TestServer.waitFor(() -> a.findViewById(R.id.order_detail_list) != null);
		ListView list = a.findViewById(R.id.order_detail_list);
		// Row 0 is an ordered item, and row 1 carries the receiver and the cost, formatted with
		// the yuan sign and two decimals.
		assertEquals("Bamboo tray", ((TextView) row(list, 0, R.id.item_title)).getText().toString());
		assertEquals("Li Lei", ((TextView) row(list, 1, R.id.order_opt_name)).getText().toString());
		assertEquals("¥45.00", ((TextView) row(list, 1, R.id.order_cost)).getText().toString());
		a.findViewById(R.id.order_detail_second).performClick();
		assertEquals(WeShopArgueActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logisticsShowTheTimelineOrTheFailure() throws Exception {
		BaseActivity a = open(17002, "", "1001");
		// The company tabs are found by position: they are the first child of the layout that
		// holds the timespan text.
		ViewGroup companies = (ViewGroup) ((ViewGroup) a.findViewById(R.id.logistic_timespan).getParent()).getChildAt(0);
		TestServer.waitFor(() -> companies.getChildCount() == 2);
		// Tapping the first company loads its timeline of three entries, and fills the timespan
		// text with the time on the way.
		companies.getChildAt(0).performClick();
		ListView timeline = a.findViewById(R.id.logistic_timeline);
		TestServer.waitFor(() -> timeline.getAdapter().getCount() == 3);
		assertEquals("On the way for 2 days 3 hours", ((TextView) a.findViewById(R.id.logistic_timespan)).getText().toString());
		String first = ((TextView) timeline.getAdapter().getView(0, null, timeline)).getText().toString();
		assertTrue(first, first.endsWith("Out for delivery"));
		companies.getChildAt(1).performClick();
		// The second company has no tracking and shows a dialog instead. The message is a
		// CharSequence, so it is joined to an empty string before it is compared with a String.
		TestServer.waitFor(() -> "No tracking from this company yet".equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}
}
