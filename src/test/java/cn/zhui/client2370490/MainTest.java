/*
 * Checks the home screen, main, against the test server. With no stored login, it either registers
 * by itself or asks to log in. With a stored login, it shows the title, comment list, module grid
 * and other content styles. Further tests cover clicks on rows and cells, groups whose items open
 * more screens, and a failed load that retries, a notice shown once, and exit. Logins are written
 * to the "login" preferences before each start. start() returns only once linearlayout1 is gone,
 * which the tests treat as the end of loading. NoRegMain changes one string resource so that main
 * takes the path with registration off.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.component.AlertDialogActivity;
import unnamed.AppConfig;
import unnamed.ContentLoadRunnable;

/** The home screen against the stub server: start, login, content, modules, errors, notice, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	private static void storeLogin(String login) {
		// commit writes at once, unlike apply, so the value is in place before the next activity
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", login).commit();
	}

	private static main start(Class<? extends main> c) throws Exception {
		main a = Robolectric.buildActivity(c).setup().get();
		TestServer.waitFor(() -> a.findViewById(R.id.linearlayout1).getVisibility() == View.GONE);
		return a;
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** main with default_regflag empty, as a build without automatic registration reads it. */
	public static class NoRegMain extends main {
		/**
		 * Built on the first call and kept, so every lookup through this activity sees the same
		 * override.
		 */
		private Resources resources;

		@Override
		public Resources getResources() {
			if (resources == null) {
				Resources r = super.getResources();
				// Shares the app's resource implementation, so that the framework's drawables load as usual.
				resources = new Resources(r.getClassLoader()) {
					@Override
					public String getString(int id) {
						// Only default_regflag is changed; any other id falls through to the
						// normal lookup, so the other strings stay as the app has them.
						return id == R.string.default_regflag ? "" : super.getString(id);
					}
				};
				resources.setImpl(r.getImpl());
			}
			return resources;
		}
	}

	@Test
	public void startWithoutLoginRegistersOrAsksToLogIn() throws Exception {
		// An empty login lets main register by itself, and the new login, starting with LS-auto,
		// is written back to the preferences.
		storeLogin("");
		main a = start(main.class);
		assertTrue(a.getSharedPreferences("login", 0).getString("loginstr", "").startsWith("LS-auto"));
		// Each group in the page data gets one row in the comment list.
		assertEquals(main.getPageData(a).groups.size(), main.getCommentListView(a).getCount());

		storeLogin("");
		// Built without start(), because this load goes on only after the login question is
		// answered.
		main b = Robolectric.buildActivity(NoRegMain.class).setup().get();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(b.getString(R.string.dialog_login_reg), message());
		AppConfig.loginString = "LS-from-login";
		// Request code 1 with RESULT_OK plays the return from the login screen; main then loads
		// with AppConfig.loginString, which the sent request shows as LoginStr.
		b.onActivityResult(1, Activity.RESULT_OK, null);
		TestServer.waitFor(() -> b.findViewById(R.id.linearlayout1).getVisibility() == View.GONE);
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"LoginStr\":\"LS-from-login\""));
	}

	@Test
	public void storedLoginShowsTitleListsHtmlAndGrid() throws Exception {
		storeLogin("LS-stored");
		main a = start(main.class);
		// The title is the gobackto string followed by the quoted page name.
		assertEquals(a.getString(R.string.gobackto) + "\"Home\"...",
				((TextView) a.findViewById(R.id.main_tabwidget_tab_title)).getText().toString());
		ListView comments = main.getCommentListView(a);
		assertEquals(View.VISIBLE, comments.getVisibility());
		View row = comments.getAdapter().getView(1, null, comments);
		assertEquals("Two albums", ((TextView) row.findViewById(R.id.listcell_b_secondtextview)).getText().toString());
		assertEquals(2, main.getModuleGrid(a).getAdapter().getCount());
		View more = main.getModuleGrid(a).getAdapter().getView(1, null, main.getModuleGrid(a));
		// Of the two grid cells, the second is the more_options cell.
		assertEquals(a.getString(R.string.more_options), ((TextView) more.findViewById(R.id.gridcell_textview)).getText());

		// Setting listStyle to 0 and running ContentLoadRunnable again on the same page data
		// switches from the comment list to the plain list.
		main.getPageData(a).listStyle = 0;
		new ContentLoadRunnable(a).run();
		assertEquals(View.VISIBLE, main.getListView(a).getVisibility());
		assertEquals(View.GONE, comments.getVisibility());

		// With html set, the same runnable puts the title back to the loading string.
		main.getPageData(a).html = "<p>Hello</p>";
		new ContentLoadRunnable(a).run();
		assertEquals(a.getString(R.string.loading),
				((TextView) a.findViewById(R.id.main_tabwidget_tab_title)).getText().toString());
	}

	@Test
	public void rowsAndCellsDispatchTheirItems() throws Exception {
		storeLogin("LS-stored");
		main a = start(main.class);
		ListView comments = main.getCommentListView(a);
		// No view is passed; both the position and the id are 1.
		comments.performItemClick(null, 1, 1);
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		View cell = main.getModuleGrid(a).getAdapter().getView(0, null, main.getModuleGrid(a));
		cell.performClick();
		// The first module cell ends in a dialog with this message; waiting on the text skips any
		// dialog shown earlier.
		TestServer.waitFor(() -> "Today's news".equals(message()));
		main.getModuleGrid(a).getAdapter().getView(1, null, main.getModuleGrid(a)).performClick();
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps the home screen's group at the position: the intent that opens its first item. */
	private static Intent openGroup(int position) throws Exception {
		storeLogin("LS-stored");
		main a = start(main.class);
		main.getCommentListView(a).performItemClick(null, position, position);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void groupsOtherItemsOpenFromTheRowOfTheirFirst() throws Exception {
		// The item opened from group 5 is a BaseActivity screen. Its row of the group's items is
		// the first child of the frame's second child, and the entry at index 1 is "My orders".
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, openGroup(5)).setup().get();
		ViewGroup frame = (ViewGroup) ((ViewGroup) cart.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup row = (ViewGroup) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
		assertEquals("My orders", ((TextView) row.getChildAt(1)).getText().toString());
		// Clicking a row entry closes this screen and starts the next one, whose orders list loads
		// 21 entries from the server.
		row.getChildAt(1).performClick();
		assertTrue(cart.isFinishing());
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
		ListView list = orders.findViewById(R.id.orders_list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
	}

	@Test
	public void webAppOpensFromTheRowWithItsPage() throws Exception {
		// Group 14 opens a page; the third child of its row starts PhoneGap, which must load the
		// web app URL.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, openGroup(14)).setup().get();
		ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) ((ViewGroup) frame.getChildAt(1)).getChildAt(0)).getChildAt(2).performClick();
		PhoneGap web = Robolectric.buildActivity(PhoneGap.class, shadowOf(page).getNextStartedActivity()).setup().get();
		PhoneGapTest.until(() -> "http://127.0.0.1:18931/webapp.aspx".equals(shadowOf(PhoneGap.getWebView(web)).getLastLoadedUrl()));
	}

	@Test
	public void messageFromTheRowLeavesItsScreenOpen() throws Exception {
		// Group 12 opens the image viewer. The third child of its first row leads to
		// AlertDialogActivity, and the viewer must stay open.
		ImageViewerActivity pictures = Robolectric.buildActivity(ImageViewerActivity.class, openGroup(12)).setup().get();
		ViewGroup column = (ViewGroup) ((ViewGroup) pictures.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) ((ViewGroup) column.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
		TestServer.waitFor(() -> shadowOf(pictures).peekNextStartedActivity() != null);
		assertEquals(AlertDialogActivity.class.getName(), shadowOf(pictures).getNextStartedActivity().getComponent().getClassName());
		assertFalse(pictures.isFinishing());
	}

	@Test
	public void failedLoadRetriesNoticeShowsOnceAndExitEnds() throws Exception {
		storeLogin("LS-stored");
		// The server is down for the first load, so the error dialog appears. The server is
		// started again before the positive button, which then retries the load.
		TestServer.stop();
		main a = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.error), shadowOf(error).getTitle().toString());
		TestServer.start();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The retried load brings a notice dialog, and its positive button opens the notice URL as
		// the data of an intent.
		TestServer.waitFor(() -> "The new season has begun.".equals(message()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:18931/notice", shadowOf(a).getNextStartedActivity().getDataString());

		// reset clears the dialogs already recorded, so the check below sees only b's dialogs;
		// none appears, so the notice does not come again.
		ShadowAlertDialog.reset();
		main b = start(main.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Back asks to exit, and confirming it finishes both home screens, b and the earlier a.
		b.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(b.isFinishing() && a.isFinishing());
	}
}
