/*
 * Opens the cart through BaseActivity with WeShopCartView's type and checks its list, which
 * interleaves shop header rows with their products. It also checks the total that the shop check
 * boxes drive. Rows 0 and 3 are the shops and rows 1, 2 and 4 their products, five rows in all.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.TestServer;
import unnamed.CartItem;

/** The cart as the stub server holds it: two shops, three products. */
@RunWith(RobolectricTestRunner.class)
public class WeShopCartViewTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@Test
	public void listsTheItemsByShop() throws Exception {
		ShopTests.open(WeShopCartView.TYPE, "");
		// The adapter is read through WeShopCartView's static accessor and is null until the cart
		// has loaded, hence the null check in the wait.
		TestServer.waitFor(() -> WeShopCartView.getAdapter() != null && WeShopCartView.getAdapter().getCount() == 5);
		CartItem shop = (CartItem) WeShopCartView.getAdapter().getItem(0);
		// A shop header row has no product, only the shop's name.
		assertNull(shop.product);
		assertEquals("Tea ware shop", shop.shopName);
		assertEquals("Teapot", ((CartItem) WeShopCartView.getAdapter().getItem(2)).product.title);
		assertEquals("Tea leaf shop", ((CartItem) WeShopCartView.getAdapter().getItem(3)).shopName);
	}

	/**
	 * Taps the first child of a freshly built row, which for a shop row is its check box.
	 */
	private static void checkShop(ListView list, int row) {
		((LinearLayout) WeShopCartView.getAdapter().getView(row, null, list)).getChildAt(0).performClick();
	}

	@Test
	public void checkingAShopChecksItsItemsAndTheTotalFollows() throws Exception {
		BaseActivity a = ShopTests.open(WeShopCartView.TYPE, "");
		WeShopCartView cart = ShopTests.find(a, WeShopCartView.class);
		ListView list = ShopTests.find(a, ListView.class);
		TestServer.waitFor(() -> list.getAdapter() != null);
		// Checking the first shop checks rows 1 and 2, 55.00 in all, and leaves the second shop's
		// row 4 alone. Checking the second shop adds its 19.00 to make 74.00 and selects
		// everything. Unchecking the first shop then takes off 55.00, leaving 19.00.
		checkShop(list, 0);
		assertEquals("55.00", WeShopCartView.getTotalText(cart).getText().toString());
		assertTrue(((CartItem) list.getItemAtPosition(2)).checked);
		assertFalse(((CartItem) list.getItemAtPosition(4)).checked);
		checkShop(list, 3);
		assertEquals("74.00", WeShopCartView.getTotalText(cart).getText().toString());
		assertTrue(WeShopCartView.isAllSelected(cart));
		checkShop(list, 0);
		assertEquals("19.00", WeShopCartView.getTotalText(cart).getText().toString());
		assertFalse(((CartItem) list.getItemAtPosition(1)).checked);
	}
}
