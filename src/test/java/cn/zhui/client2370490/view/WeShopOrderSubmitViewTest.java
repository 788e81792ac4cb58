/*
 * Opens the order screen through ShopTests.order from product 1401's detail, and waits for the
 * order info the view fetches before acting. The address comes in by activity results. The tests
 * either fake the result with receiveResult or run the address form and hand its real result back.
 * They then check the receiver shown and the refetch of the order info, with totals such as 2 ×
 * 12.50 − 5.00 = 20.00.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.MyRange;
import unnamed.ActionItem;
import unnamed.CityItem;
import unnamed.ReceiverAddress;

/** The order of a tea cup (12.50; 5.00 off from two on; freight 8.00 to Hangzhou), with no address saved at first. */
@RunWith(RobolectricTestRunner.class)
public class WeShopOrderSubmitViewTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/**
	 * Counts the order-info requests sent so far, one per ShopId key, as the pieces of the split
	 * minus one.
	 */
	private static int orderInfoRequests() {
		return ShopTests.sent().split("\"ShopId\"").length - 1;
	}

	@Test
	public void showsTheOrderAsksForAnAddressAndRefetchesForANewRegion() throws Exception {
		BaseActivity a = ShopTests.order("1401", 2);
		WeShopOrderSubmitView v = ShopTests.find(a, WeShopOrderSubmitView.class);
		TestServer.waitFor(() -> WeShopOrderSubmitView.getOrderInfo(v) != null);
		assertEquals("¥20.00", WeShopOrderSubmitView.getTotalPriceView(v).getText().toString());
		// Child 10 is the submit button; with no receiver, the submit is refused with the
		// missing-address alert.
		v.getChildAt(10).performClick();
		assertEquals("请填写收货地址！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The empty-receiver view starts type 211 for a result. Answering with code 10002 and a
		// receiver fills the name and sends a second order-info request.
		WeShopOrderSubmitView.getNoReceiverView(v).performClick();
		Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		shadowOf(a).receiveResult(add, 10002, new Intent().putExtra("ReceiverInfo", ShopTests.receiver(7, "Li Lei")));
		assertEquals("Li Lei", WeShopOrderSubmitView.getReceiverNameView(v).getText().toString());
		TestServer.waitFor(() -> orderInfoRequests() == 2);

		// The quantity dialog's plus and OK take the count to 3, which is refetched: 3 × 12.50 −
		// 5.00 = 32.50, and the request carries BuyCount 3.
		WeShopOrderSubmitView.getQuantityView(v).performClick();
		MyRange range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(v).findViewById(R.id.buy_range);
		range.getChildAt(2).performClick();
		WeShopOrderSubmitView.getQuantityDialog(v).findViewById(R.id.buy_ok).performClick();
		TestServer.waitFor(() -> "3".equals(WeShopOrderSubmitView.getQuantityView(v).getText().toString()));
		assertEquals("¥32.50", WeShopOrderSubmitView.getTotalPriceView(v).getText().toString());
		assertTrue(ShopTests.sent().contains("\"BuyCount\":\"3\""));
	}

	@Test
	public void aSubmitThatCannotReachTheServerShowsTheError() throws Exception {
		// Saving an address through the server first lets the order be submitted. Stopping the
		// server after the order info arrives makes the submit fail with the error title.
		new java.net.URL("http://127.0.0.1:18931/weshop/receiver/WsReceiverSave.aspx?name=Li&phone=138&cityId=11&regionId=111").openStream().close();
		BaseActivity a = ShopTests.order("1401", 1);
		WeShopOrderSubmitView v = ShopTests.find(a, WeShopOrderSubmitView.class);
		TestServer.waitFor(() -> WeShopOrderSubmitView.getOrderInfo(v) != null);
		TestServer.stop();
		v.getChildAt(10).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& a.getString(R.string.error).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
	}

	@Test
	public void theFirstAddressIsAddedThenSavedOnesListOpenForEditingAndReturn() throws Exception {
		BaseActivity a = ShopTests.order("1401", 1);
		WeShopOrderSubmitView v = ShopTests.find(a, WeShopOrderSubmitView.class);
		TestServer.waitFor(() -> WeShopOrderSubmitView.getOrderInfo(v) != null);
		WeShopOrderSubmitView.getNoReceiverView(v).performClick();
		Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
		BaseActivity form = ShopTests.open(add);
		WeShopReceiverAddressMgtView f = ShopTests.find(form, WeShopReceiverAddressMgtView.class);
		((EditText) f.getChildAt(0)).setText("Han Meimei");
		((EditText) f.getChildAt(1)).setText("13900139000");
		// The name goes in child 0 and the phone in child 1. Child 3 opens the city pick, whose
		// result 10000 is faked with the three-level path in preCity.
		f.getChildAt(3).performClick();
		ArrayList<CityItem> path = new ArrayList<CityItem>();
		path.add(new CityItem(1, "Zhejiang"));
		path.add(new CityItem(11, "Hangzhou"));
		path.add(new CityItem(111, "Xihu"));
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 10000, new Intent().putParcelableArrayListExtra("preCity", path));
		// Child 5 saves the address. Once the form finishes, its own result code and intent are
		// passed back to the order screen as its returned result.
		f.getChildAt(5).performClick();
		TestServer.waitFor(form::isFinishing);
		shadowOf(a).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertEquals("Zhejiang Hangzhou Xihu", WeShopOrderSubmitView.getReceiverAddressView(v).getText().toString());
		// The address state is set asynchronously, so it is polled.
		TestServer.waitFor(() -> WeShopOrderSubmitView.getAddressState(v).hasAddress);

		// With an address saved, the receiver layout opens the saved list rather than the
		// empty-receiver form.
		WeShopOrderSubmitView.getReceiverLayout(v).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		BaseActivity saved = ShopTests.open(shadowOf(a).getNextStartedActivityForResult().intent);
		TestServer.waitFor(() -> ShopTests.find(saved, ListView.class) != null); // the list shows once loaded
		ListView list = ShopTests.find(saved, ListView.class);
		LinearLayout row = (LinearLayout) list.getAdapter().getView(0, null, list);
		// Child 5 of a row starts the edit, type 200004, with that row's address, and tapping the
		// row itself returns the address with code 10002.
		row.getChildAt(5).performClick();
		Intent edit = shadowOf(saved).getNextStartedActivityForResult().intent;
		assertEquals(200004, ((ActionItem) edit.getSerializableExtra("ActionItem")).actionType);
		assertEquals("Han Meimei", ((ReceiverAddress) edit.getSerializableExtra("ReceiverInfo")).name);
		row.performClick();
		assertEquals(10002, shadowOf(saved).getResultCode());
		assertEquals("13900139000", ((ReceiverAddress) shadowOf(saved).getResultIntent().getSerializableExtra("ReceiverInfo")).phone);
	}
}
