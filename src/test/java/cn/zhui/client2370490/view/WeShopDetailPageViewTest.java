/*
 * Opens the product detail as the app does: an ActionItem of WeShopDetailPageView's type is
 * dispatched from a plain host activity, and the activity it starts is built through BaseActivity.
 * The page's views are reached by child position or through WeShopDetailPageView's static getters.
 * The checks cover the displayed product, the quantity price, the recently viewed grid, pictures,
 * sharing and comments.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.ShareActivity;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.ProductItem;

/** The product detail, opened from a module item as the dispatcher does. */
@RunWith(RobolectricTestRunner.class)
public class WeShopDetailPageViewTest {
	/**
	 * The detail activity of product 1401 that each test works on, with its page view below.
	 */
	private BaseActivity activity;
	private WeShopDetailPageView view;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// Product 1402 is opened first so that it is in the recently viewed history, where the
		// grid later lists 1401 at cell 0 and 1402 at cell 1.
		activity = open("1402");
		activity = open("1401");
		view = ShopTests.find(activity, WeShopDetailPageView.class);
	}

	/**
	 * Dispatch starts the next activity asynchronously, so the wait peeks without taking it. The
	 * get that follows then takes the intent and opens it.
	 */
	private static BaseActivity open(String id) throws Exception {
		Activity host = ShopTests.host();
		ActionItem item = new ActionItem();
		item.actionType = WeShopDetailPageView.TYPE;
		item.sourceId = id;
		ActionDispatcher.dispatch(host, item, null);
		TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return ShopTests.open(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void showsTheProductAndPricesThePickedQuantity() throws Exception {
		LinearLayout page = (LinearLayout) view.getChildAt(0);
		assertEquals("Tea cup", ((TextView) page.getChildAt(1)).getText().toString());
		assertEquals("Green tea", ((TextView) page.getChildAt(7)).getText().toString());
		// Child 6 opens the related product, 1402, as a new detail.
		page.getChildAt(6).performClick();
		TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("1402", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);

		MyRange picker = WeShopDetailPageView.getQuantityPicker(view);
		// Two taps on the plus child take the count from 1 to 3, priced at 3 × 12.50 = 37.50.
		picker.getChildAt(2).performClick();
		picker.getChildAt(2).performClick();
		assertEquals("¥37.50", WeShopDetailPageView.getPriceText(view).getText().toString());
		// Typed counts are held to 5: typing 9 prices as 5 × 12.50 = 62.50, and a twelve-digit
		// entry is rewritten to 5.
		MyRange.getInput(picker).setText("9");
		assertEquals("¥62.50", WeShopDetailPageView.getPriceText(view).getText().toString());
		MyRange.getInput(picker).setText("123456789012");
		assertEquals("5", MyRange.getInput(picker).getText().toString());

		// Child 8 loads the recently viewed products into the grid, whose adapter is set only once
		// they arrive.
		page.getChildAt(8).performClick();
		TestServer.waitFor(() -> WeShopDetailPageView.getRecentGrid(view).getAdapter() != null);
		assertEquals("Tea cup", ((ProductItem) WeShopDetailPageView.getRecentGrid(view).getAdapter().getItem(0)).title);
		assertEquals("Teapot", ((ProductItem) WeShopDetailPageView.getRecentGrid(view).getAdapter().getItem(1)).title);

		((LinearLayout) page.getChildAt(4)).getChildAt(0).performClick();
		// Child 0 of the action bar at child 4 opened the pictures viewer, type 200002, with three
		// images in the Pictures extra. Child 1 below opens sharing with the title and image.
		Intent pictures = shadowOf(activity).getNextStartedActivity();
		assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).actionType);
		assertEquals(3, ((ArrayList) pictures.getSerializableExtra("Pictures")).size());

		((LinearLayout) page.getChildAt(4)).getChildAt(1).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Tea cup", share.getStringExtra("Title"));
		assertEquals("/img/p1401a.png", share.getStringExtra("ImageURL"));
	}

	@Test
	public void aRecentlyViewedCellOpensItsProduct() throws Exception {
		((LinearLayout) view.getChildAt(0)).getChildAt(8).performClick();
		// Cell 1 is product 1402, so its tap dispatches a detail with that sourceId.
		GridView recent = WeShopDetailPageView.getRecentGrid(view);
		TestServer.waitFor(() -> recent.getAdapter() != null);
		recent.performItemClick(null, 1, 1);
		TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("1402", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void aTypedCommentIsPostedAndHeadsThePreviewAnEmptyOneIsRefused() throws Exception {
		// Child 10 of the page is the comment block, and its child 2 is the send button.
		LinearLayout comments = (LinearLayout) ((LinearLayout) view.getChildAt(0)).getChildAt(10);
		// With the input empty, the send is refused with a toast and nothing is posted.
		comments.getChildAt(2).performClick();
		assertEquals(activity.getString(R.string.detail_comment_empty), ShadowToast.getTextOfLatestToast());
		WeShopDetailPageView.getInputEdit(view).setText("Nice cup");
		comments.getChildAt(2).performClick();
		// After the post, the preview's adapter holds the new comment by the current user, and the
		// input is cleared.
		TestServer.waitFor(() -> WeShopDetailPageView.getCommentAdapter(view) != null);
		assertEquals(1, WeShopDetailPageView.getCommentAdapter(view).getCount());
		assertEquals("Me", ((CommentItem) WeShopDetailPageView.getCommentAdapter(view).getItem(0)).userName);
		assertEquals("", WeShopDetailPageView.getInputEdit(view).getText().toString());
		// Splitting on the key and subtracting one counts its occurrences. Exactly one Content
		// field across all requests shows that the empty tap sent nothing.
		String sent = TestServer.sent();
		assertEquals(sent, 1, sent.split("\"Content\"").length - 1);
		assertTrue(sent, sent.contains("\"Content\":\"Nice cup\""));
	}
}
