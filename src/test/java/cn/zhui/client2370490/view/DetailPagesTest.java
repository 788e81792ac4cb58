/*
 * Checks the weibo, person and commodity detail pages, each opened in BaseActivity for its type
 * code with zid 3. Pages are read from the web view's last loaded data and the header label, and
 * requests are counted per path from the server log. Error handling is tested by stopping the
 * server, refreshing to get an error dialog, restarting it and pressing retry and then exit. The
 * static helpers are shared with CommentListTest, and tearDown restarts the server because the
 * tests stop it.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionItem;

/** Weibo, person and commodity details, opened in BaseActivity for their type codes. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@After
	public void tearDown() throws Exception {
		// Restarts the server, which the tests stop, and resets its data so later tests find it
		// running.
		TestServer.start();
	}

	static BaseActivity open(int type, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = actionId;
		item.zid = 3;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static ViewGroup screen(BaseActivity a) {
		// The detail view is the second child of the content root's first child.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
	}

	static String shown(BaseActivity a) {
		WebView web = (WebView) screen(a).getChildAt(0);
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** Waits for a shown dialog (not the loading one) whose message holds the text. */
	static AlertDialog dialog(String text) throws Exception {
		// A one-slot array, since the lambda cannot assign a local variable.
		AlertDialog[] found = new AlertDialog[1];
		TestServer.waitFor(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// ProgressDialog extends AlertDialog, so it is excluded to skip the loading
				// dialog; with an empty text contains matches any message, which the error checks
				// use.
				if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
						&& String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)) {
					found[0] = (AlertDialog) d;
					return true;
				}
			}
			return false;
		});
		// Dismissed before returning so the next wait cannot find the same dialog again.
		found[0].dismiss();
		return found[0];
	}

	/** How many requests the server had for the path this run. */
	static int sent(String path) {
		try {
			// The log is a JSON object of request arrays by path; a path with no requests counts
			// 0.
			org.json.JSONArray a = new org.json.JSONObject(TestServer.sent()).optJSONArray(path);
			return a == null ? 0 : a.length();
		} catch (Exception e) {
			// -1 on a failed fetch or parse, which never equals a wanted count, so a wait keeps
			// polling.
			return -1;
		}
	}

	static String title(BaseActivity a) {
		return ((TextView) a.findViewById(R.id.progress_header_label)).getText().toString();
	}

	@Test
	public void weiboShowsRefreshesTakesRepliesAndOffersRetryAndClose() throws Exception {
		// Weibo detail, type 13001 with id 7.
		BaseActivity a = open(13001, 7);
		TestServer.waitFor(() -> shown(a).contains("The shop opens today.") && shown(a).contains("Congratulations!"));
		assertEquals("Opening day", title(a));
		shadowOf(a).clickMenuItem(R.id.menu_refresh);
		// The first load plus the refresh make two Detail requests.
		TestServer.waitFor(() -> sent("/weibo/Detail") == 2);

		// The reply bar is the view's second child: a text field first, the send button second.
		ViewGroup bar = (ViewGroup) screen(a).getChildAt(1);
		((TextView) bar.getChildAt(0)).setText("Well done");
		bar.getChildAt(1).performClick();
		dialog("Reply sent");
		TestServer.waitFor(() -> shown(a).contains("Well done"));
		WebView web = (WebView) screen(a).getChildAt(0);
		// A reply: link is handled by the app (true) and picks 7001 as the target of the next
		// reply.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "reply:7001"));
		((TextView) bar.getChildAt(0)).setText("Thanks");
		bar.getChildAt(1).performClick();
		dialog("Reply sent");
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"TargetID\":\"7001\",\"Content\":\"Thanks\""));

		// With the server stopped, the refresh fails and an error dialog shows; any message
		// matches.
		TestServer.stop();
		shadowOf(a).clickMenuItem(R.id.menu_refresh);
		AlertDialog error = dialog("");
		// Restarting also resets the request log, so after retry the Detail count is 1.
		TestServer.start();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> sent("/weibo/Detail") == 1);
		// The exit button finishes the page.
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestServer.waitFor(a::isFinishing);
	}

	@Test
	public void personAndCommodityShowTheirPagesAndOfferRetryAndExit() throws Exception {
		// Person detail is type 13002 and commodity detail 13003.
		BaseActivity person = open(13002, 1301);
		TestServer.waitFor(() -> shown(person).contains("Shop owner since 2010."));
		assertEquals("Li Lei", title(person));
		BaseActivity commodity = open(13003, 1302);
		TestServer.waitFor(() -> shown(commodity).contains("250 g"));
		assertEquals("Green tea", title(commodity));

		// Each page gets the same stop, refresh, retry and exit sequence, counted on its own
		// Detail path.
		for (BaseActivity a : new BaseActivity[] { person, commodity }) {
			TestServer.stop();
			shadowOf(a).clickMenuItem(R.id.menu_refresh);
			AlertDialog error = dialog("");
			TestServer.start();
			error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestServer.waitFor(() -> sent(a == person ? "/person/Detail" : "/commodity/Detail") == 1);
			error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			TestServer.waitFor(a::isFinishing);
		}
		// An unknown id, 999, ends in an error dialog naming it.
		open(13002, 999);
		dialog("No such person: 999");
	}
}
