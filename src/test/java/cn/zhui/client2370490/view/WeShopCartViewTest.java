package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		TestServer.waitFor(() -> WeShopCartView.getAdapter() != null && WeShopCartView.getAdapter().getCount() == 5);
		CartItem shop = (CartItem) WeShopCartView.getAdapter().getItem(0);
		assertNull(shop.product);
		assertEquals("Tea ware shop", shop.shopName);
		assertEquals("Teapot", ((CartItem) WeShopCartView.getAdapter().getItem(2)).product.title);
		assertEquals("Tea leaf shop", ((CartItem) WeShopCartView.getAdapter().getItem(3)).shopName);
	}
}
