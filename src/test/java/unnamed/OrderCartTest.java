/*
 * Checks the cart view against the stub server's cart "cart1": the list, the amounts and the
 * totals, then the freight added once a receiver is chosen. setUp starts TestServer before each
 * test, and the activity opened from an Intent carrying the ActionItem loads the cart itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.view.ShopTests;
import cn.zhui.client2370490.view.WeShopOrderCartView;

/** The order of the stub server's cart: goods 74.00 in two shops (2 cups and a teapot, 2 green teas), 8.00 freight each to Hangzhou. */
@RunWith(RobolectricTestRunner.class)
public class OrderCartTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@Test
	public void listsByShopSumsTheAmountsAndAddsEachFreightForTheReceiver() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = WeShopOrderCartView.TYPE;
		item.sourceId = "cart1";
		BaseActivity a = ShopTests.open(new Intent().putExtra("ActionItem", item));
		WeShopOrderCartView v = ShopTests.find(a, WeShopOrderCartView.class);
		ListView list = ShopTests.find(a, ListView.class);
		// Loading is asynchronous, so the adapter is absent until the server answers.
		TestServer.waitFor(() -> list.getAdapter() != null);
		assertEquals(5, list.getCount());
		assertEquals("Teapot", ((OrderCartItem) list.getItemAtPosition(1)).title);
		assertEquals("Tea ware shop", ((OrderCartItem) list.getItemAtPosition(2)).name);
		// A view built with no recycled view is bound to row 1, so editing its amount field
		// changes that row's item.
		EditText teapot = list.getAdapter().getView(1, null, list).findViewById(R.id.item_amount);
		assertEquals("1", teapot.getText().toString());
		assertEquals("2", ((EditText) list.getAdapter().getView(0, null, list).findViewById(R.id.item_amount)).getText().toString());
		assertEquals("¥74.00", WeShopOrderCartView.getTotalPriceView(v).getText().toString());
		// Three more teapots raise the total from 74.00 to 164.00, so a teapot costs 30.00. The
		// shop's sum becomes 145.00 = 2 × 12.50 for the cups + 4 × 30.00.
		teapot.setText("4");
		assertEquals("¥145.00", ((OrderCartItem) list.getItemAtPosition(2)).totalFee.text());
		assertEquals("¥164.00", WeShopOrderCartView.getTotalPriceView(v).getText().toString());

		WeShopOrderCartView.getAddReceiverView(v).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		// Answers the receiver picker with request code 10002 and a receiver the view then fetches
		// freight for.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 10002,
				new Intent().putExtra("ReceiverInfo", ShopTests.receiver(7, "Li Lei")));
		TextView total = WeShopOrderCartView.getTotalPriceView(v);
		// Freight arrives asynchronously: 164.00 + 2 shops × 8.00 = 180.00.
		TestServer.waitFor(() -> total.getText().toString().equals("¥180.00"));
		View sum = list.getAdapter().getView(2, null, list);
		assertEquals("Freight ¥8.00", ((TextView) ((android.view.ViewGroup) sum.findViewById(R.id.productExtraList)).getChildAt(0)).getText().toString());
	}
}
