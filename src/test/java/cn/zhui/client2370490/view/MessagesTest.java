/*
 * Checks the conversation list and one conversation, both opened in BaseActivity against
 * TestServer. setUp starts the server and tearDown starts it again, because tests stop it midway.
 * The first test checks row texts, unread badges, paging, opening a conversation and the reload
 * its result code triggers. The second checks that a failed further page loads on a later scroll.
 * The third checks chat bubbles, the sender panel, loading older messages and sending.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.MySendMessage;
import unnamed.ActionItem;

/** The conversations (type 18001) and one conversation (type 240). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@After
	public void tearDown() throws Exception {
		TestServer.start();
	}

	/**
	 * Reads a TextView's text from a row by id; the tests here use it for every row check.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void conversationsPageShowUnreadOpenAndReload() throws Exception {
		BaseActivity a = DetailPagesTest.open(18001, 0);
		ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) DetailPagesTest.screen(a));
		// The first page holds 20 conversations.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Buyer 1", text(row, R.id.news_title));
		assertEquals("Message 1", text(row, R.id.Admire_myHead));
		assertEquals("12-14 09:01", text(row, R.id.news_type));
		// Unread badges: row 0 shows 3, row 1 shows the capped text 99+, and row 2 keeps its badge
		// INVISIBLE, so the space stays.
		assertEquals("3", text(row, R.id.admire_orgin_name));
		assertEquals("99+", text(list.getAdapter().getView(1, null, list), R.id.admire_orgin_name));
		assertEquals(View.INVISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.admire_orgin_name).getVisibility());
		// Selecting the last row, 19, reaches the end and loads the next page, adding 2 rows.
		list.setSelection(19);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);

		// The tapped row opens type 240 with the other user's id in params.
		row.performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		ActionItem item = (ActionItem) opened.getSerializableExtra("ActionItem");
		assertEquals(240, item.actionType);
		assertEquals("&ToUID=1&ItemId=0", item.params);

		TestServer.stop();
		// Result code 60235 from the conversation makes the list reload; with the server down that
		// fails with a toast, and after a restart the same result brings the list back to 20.
		shadowOf(a).receiveResult(opened, 60235, null);
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		TestServer.start();
		shadowOf(a).receiveResult(opened, 60235, null);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 20);
	}

	@Test
	public void failedFurtherPageLoadsOnTheNextScroll() throws Exception {
		ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) DetailPagesTest.screen(DetailPagesTest.open(18001, 0)));
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		TestServer.stop();
		// The failed page load must not block later ones: scrolling to 0 and back to 19 retries it
		// and reaches 22 rows.
		list.setSelection(19);
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		TestServer.start();
		list.setSelection(0);
		list.setSelection(19);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
	}

	@Test
	public void conversationShowsBubblesSenderInfoMoreAndSentMessages() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 240;
		item.params = "&toUID=1";
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		// The conversation screen's first child holds the message list and then the send bar.
		ViewGroup chat = (ViewGroup) DetailPagesTest.screen(a).getChildAt(0);
		ListView list = (ListView) chat.getChildAt(0);
		// 21 rows: the load-more row at position 0 and 20 messages.
		TestServer.waitFor(() -> list.getAdapter().getCount() == 21);
		View more = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, more.findViewById(R.id.load_progress).getVisibility());
		View left = list.getAdapter().getView(1, null, list);
		assertEquals("Message 3", text(left, R.id.tv_chatcontent));
		assertEquals(0, list.getAdapter().getItemViewType(2));

		WeShopMessageHistroyListView v = (WeShopMessageHistroyListView) DetailPagesTest.screen(a);
		// Tapping the bubble's delete view opens the sender info panel with its detail text; its
		// close button hides it as GONE.
		left.findViewById(R.id.delete).performClick();
		assertEquals(View.VISIBLE, WeShopMessageHistroyListView.getInfoPanel(v).getVisibility());
		assertEquals("Tea from Hangzhou, shipped daily", WeShopMessageHistroyListView.getInfoDetailView(v).getText().toString());
		WeShopMessageHistroyListView.getInfoCloseButton(v).performClick();
		assertEquals(View.GONE, WeShopMessageHistroyListView.getInfoPanel(v).getVisibility());

		// Tapping the load-more row loads an older page, which adds one row when done.
		more.performClick();
		// While the page loads, the load-more row is still drawn, also over a recycled bubble.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.load_progress).getVisibility());
		assertTrue(list.getAdapter().getView(0, left, list) != left);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
		MySendMessage bar = (MySendMessage) chat.getChildAt(1);
		MySendMessage.getInputView(bar).setText("Hello");
		// The bar's second child sends the input; the message becomes row 22, the activity's
		// result becomes 60235, and the request body carries the content.
		bar.getChildAt(1).performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == 23);
		assertEquals("Hello", text(list.getAdapter().getView(22, null, list), R.id.tv_chatcontent));
		assertEquals(60235, shadowOf(a).getResultCode());
		assertTrue(TestServer.sent().contains("\"Content\":\"Hello\""));
	}
}
