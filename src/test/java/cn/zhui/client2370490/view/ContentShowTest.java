/*
 * Checks an article shown in ContentShowView. setUp dispatches ContentShowView.TYPE for source
 * 801, builds BaseActivity from the started intent, finds the view and its web view by position
 * and waits until the first page is shown and an action dialog is up. Tests then drive that
 * dialog, the toolbar, the options menu by item index, the share screen and the web view's
 * JavaScript alert handling. Checks read what the web view last loaded, the preferences in
 * "htmlshow" and the server's request log.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.ShareActivity;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** An article in ContentShowView, its menu, sharing through ShareActivity, JavaScript alerts. */
@RunWith(RobolectricTestRunner.class)
public class ContentShowTest {
	private Activity host;
	private BaseActivity page;
	private WebView web;
	private ContentShowView view;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = ContentShowView.TYPE;
		item.sourceId = "801";
		ActionDispatcher.dispatch(host, item, null);
		page = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The content view is the second child of the content root's first child; the web view is
		// the first child of the view's first child.
		view = (ContentShowView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		web = (WebView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
		// The page is ready only when both the first page's text and the action dialog have
		// appeared.
		TestServer.waitFor(() -> shown().contains("First page") && ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	private String shown() {
		// Empty until loadDataWithBaseURL has been called, so the waits can call contains safely.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Wraps the checked exception so this can be used inside BooleanSupplier lambdas.
	 */
	private static String sent() {
		try {
			return TestServer.sent();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static String message() {
		// String.valueOf turns a null message into "null" instead of throwing.
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	@Test
	public void articleShowsItsPagesActionsAndHistory() throws Exception {
		// The dialog starts with two items; item 1 appends the second page, after which a dialog
		// with one item remains, and its item 0 sends ActionID 2.
		assertEquals(2, dialog().getListView().getCount());
		shadowOf(dialog()).clickOnItem(1);
		TestServer.waitFor(() -> shown().contains("First page</p><p>Second page"));
		TestServer.waitFor(() -> dialog().getListView().getCount() == 1);
		shadowOf(dialog()).clickOnItem(0);
		TestServer.waitFor(() -> sent().contains("\"ActionID\":\"2\""));

		// Following a link through the web view client adds a history entry; toolbar child 0 goes
		// back (history size 1) and child 1 goes forward to the link again.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/link");
		ViewGroup toolbar = (ViewGroup) view.toolbar;
		toolbar.getChildAt(0).performClick();
		assertEquals(1, view.historyback.size());
		toolbar.getChildAt(1).performClick();
		assertEquals("http://example.org/link", shadowOf(web).getLastLoadedUrl());
		toolbar.getChildAt(0).performClick();
		// A back with no history left finishes the page.
		toolbar.getChildAt(0).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void menuSettingsAreKeptAndChangeThePage() throws Exception {
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		assertEquals(page.getString(R.string.dayMode), menu.getItem(0).getTitle().toString());
		TestServer.waitFor(() -> shown().contains("background:#000"));
		((RoboMenuItem) menu.getItem(1)).click();
		// Item 1 opens a size dialog; its third choice stores TextAppearance_Large under txtSize
		// and sets the text zoom to 150.
		shadowOf(dialog()).clickOnItem(2);
		SharedPreferences prefs = page.getSharedPreferences("htmlshow", 0);
		assertEquals(android.R.style.TextAppearance_Large, prefs.getInt("txtSize", 0));
		TestServer.waitFor(() -> web.getSettings().getTextZoom() == 150);
		((RoboMenuItem) menu.getItem(2)).click();
		TestServer.waitFor(() -> web.getSettings().getBlockNetworkImage());
		((RoboMenuItem) menu.getItem(3)).click();
		assertEquals(1, prefs.getInt("NoOptimize", 0));
		TestServer.waitFor(() -> "http://127.0.0.1:18931/article.aspx?SourceID=801".equals(shadowOf(web).getLastLoadedUrl()));
		((RoboMenuItem) menu.getItem(4)).click();
		Intent browser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:18931/article.aspx?SourceID=801", browser.getDataString());
	}

	@Test
	public void shareSendsToTheServerAndOpensItsForm() throws Exception {
		((ViewGroup) view.toolbar).getChildAt(3).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		ListView list = (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, list.getAdapter().getCount());
		// Target 0 only shows the not-supported message.
		list.performItemClick(null, 0, 0);
		assertEquals(share.getString(R.string.weixin_not_surpport), message());
		// Target 2 posts the share to the server, finishes, and starts a form intent with the
		// ApiFormShowList extra and ShareType 3.
		list.performItemClick(null, 2, 2);
		TestServer.waitFor(share::isFinishing);
		Intent form = shadowOf(share).getNextStartedActivity();
		assertTrue(form.hasExtra("ApiFormShowList"));
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertTrue(sent(), sent().contains("\"title\":\"Spring tea\",\"sharetype\":\"3\""));

		// putExtra changes the same intent, so the second share screen gets an empty Title, and
		// target 3 then shows "Nothing to share".
		ShareActivity empty = Robolectric.buildActivity(ShareActivity.class, intent.putExtra("Title", "")).setup().get();
		((ListView) ((ViewGroup) empty.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 3, 3);
		TestServer.waitFor(() -> "Nothing to share".equals(message()));
	}

	@Test
	public void javaScriptAlertShowsAsADialog() {
		// Robolectric makes the JsResult, since the app normally gets it from the web view.
		JsResult result = Shadow.newInstanceOf(JsResult.class);
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello from the page", result);
		assertEquals("Hello from the page", message());
		assertEquals(page.getString(R.string.jstip), shadowOf(dialog()).getTitle().toString());
		// The alert is shown as the app's own dialog titled jstip, and the page's result is
		// cancelled.
		assertTrue(shadowOf(result).wasCancelled());
	}
}
