/*
 * Checks the comment list opened in BaseActivity for type code 13004 with a query string. open
 * builds the intent directly, without the dispatcher, and DetailPagesTest.screen finds the list
 * view. The first test walks paging (20 rows, then 22 after scrolling to row 19), the ninth image,
 * a reply, an empty-reply dialog and deleting one's own comment, each step polled through
 * TestServer.waitFor. The second test shows that a query without RelatedID ends the load with an
 * error dialog.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.LayoutImageView;
import unnamed.ActionItem;
import unnamed.CommentItem;

/** The comment list, opened in BaseActivity for its type code. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	private static BaseActivity open(String query) {
		ActionItem item = new ActionItem();
		item.actionType = 13004;
		item.query = query;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void commentsPageShowImagesPostReplyAndDelete() throws Exception {
		BaseActivity a = open("Type=1&RelatedID=42&CommentID=7");
		WeShopCommentListView v = (WeShopCommentListView) DetailPagesTest.screen(a);
		ListView list = WeShopCommentListView.getListView(v);
		// The first page holds 20 comments.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Reader 2", ((android.widget.TextView) row.findViewById(R.id.comment_user_text)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.comment_user_image).getVisibility());
		LayoutImageView images = (LayoutImageView) row.findViewById(R.id.comment_image);
		// The second row shows a ninth image; clicking it opens the image dialog with that image's
		// path.
		assertEquals(View.VISIBLE, images.getNinthImage().getVisibility());
		images.getNinthImage().performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("/img/comment/2-9.png", opened.getStringExtra("ImageURL"));

		// Selecting the last loaded row, 19, loads the next page, which adds two rows to give 22,
		// and the loading footer is hidden again.
		list.setSelection(19);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
		assertEquals(View.GONE, WeShopCommentListView.getLoadingFooter(v).getVisibility());

		// The like control on row 4 is clicked before the reply, and the reply is expected to
		// carry ReplyID 5.
		list.getAdapter().getView(4, null, list).findViewById(R.id.comment_like).performClick();
		WeShopCommentListView.getInputEdit(v).append("Agreed");
		// The send button is the second child of the view's third child.
		View send = ((android.view.ViewGroup) v.getChildAt(2)).getChildAt(1);
		send.performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == 23);
		// The new comment goes to the top of the list as "Me", and the input is cleared.
		CommentItem mine = (CommentItem) list.getAdapter().getItem(0);
		assertEquals("Me", mine.userName);
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"ReplyID\":\"5\""));
		assertEquals("", WeShopCommentListView.getInputEdit(v).getText().toString());

		// Sending with an empty input shows "The comment is empty" and adds no row, so the count
		// stays 23.
		send.performClick();
		DetailPagesTest.dialog("The comment is empty");
		assertEquals(23, list.getAdapter().getCount());

		// Only the user's own comment shows comment_action; clicking it deletes that comment, so
		// the count drops to 22 and a different item is at the top.
		View own = list.getAdapter().getView(0, null, list).findViewById(R.id.comment_action);
		assertEquals(View.VISIBLE, own.getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.comment_action).getVisibility());
		own.performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22 && list.getAdapter().getItem(0) != mine);
	}

	@Test
	public void failedPageHidesTheFooterAndEndsTheLoad() throws Exception {
		// A query without RelatedID ends in a "No RelatedID" dialog, with the footer hidden and
		// loading no longer set.
		WeShopCommentListView v = (WeShopCommentListView) DetailPagesTest.screen(open("Type=1&CommentID=7"));
		DetailPagesTest.dialog("No RelatedID");
		assertEquals(View.GONE, WeShopCommentListView.getLoadingFooter(v).getVisibility());
		assertFalse(WeShopCommentListView.isLoading(v));
	}
}
