/*
 * Opens module pages, action type 5001 with a page id, against TestServer. The tests check their
 * sections, dispatch from their parts, the start module embedded in the home screen, failure
 * dialogs, the web part's links and downloads, and search. The helpers open a page through
 * BaseActivity and find its ModulePageView, wait for and take the next started intent, and read
 * the latest alert's message. Thread sets taken before and after a page opens let one test find
 * the gallery scroller the page starts and check that it ends when the activity is destroyed.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.ModulePageLayout;
import cn.zhui.client2370490.component.MyGallery;
import cn.zhui.client2370490.main;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ContentLoadRunnable;
import unnamed.InnerItemInfo;
import unnamed.PageResult;
import unnamed.StartModule;

/** Module pages against the stub server: opened from home, embedded, failing, searched. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	private static ModulePageView open(String pageId) throws Exception {
		// The page id goes into the JSON unescaped, so it must not contain quotes.
		ActionItem item = new ActionItem(new JSONObject("{\"actionType\":5001,\"pageId\":\"" + pageId + "\"}"));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, i).setup().get();
		return ShopTests.find(a, ModulePageView.class);
	}

	private static Intent started(Activity a) throws Exception {
		// A start can follow a background load, so the intent is awaited before it is taken;
		// getNextStartedActivity also removes it from the shadow's queue.
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void pageOpensFromHomeShowsItsSectionsAndDispatches() throws Exception {
		// A login string is stored under loginstr in the login preferences before main is built,
		// so main starts with it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", "LS-stored").commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> home.findViewById(R.id.linearlayout1).getVisibility() == View.GONE);
		// Position 2 of the home list opens the module page; the thread set is taken before that
		// page's activity is built, so threads it starts can be told apart.
		main.getCommentListView(home).performItemClick(null, 2, 2);
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, started(home)).setup();
		BaseActivity a = c.get();
		ModulePageView page = ShopTests.find(a, ModulePageView.class);
		// Idling the main looper lets posted work finish before the sections are counted: 6
		// children.
		shadowOf(Looper.getMainLooper()).idle();
		ModulePageLayout panel = ModulePageView.getContentPanel(page);
		assertEquals(6, panel.getChildCount());
		// In the third section's first row, the first cell dispatches an action whose alert reads
		// Today's news, and the second opens an inner item whose section is titled Pages.
		ViewGroup gridRow = (ViewGroup) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
		gridRow.getChildAt(0).performClick();
		TestServer.waitFor(() -> "Today's news".equals(message()));
		gridRow.getChildAt(1).performClick();
		InnerItemInfo inner = (InnerItemInfo) started(a).getSerializableExtra("InnerItem");
		assertEquals("Pages", inner.section.title);
		MyGallery gallery = ShopTests.find(panel, MyGallery.class);
		// The gallery moves itself to position 1, which shows that its scroller runs.
		TestServer.waitFor(() -> gallery.getSelectedItemPosition() == 1);

		// Closing the page ends its gallery's thread.
		java.util.List<Thread> scrollers = new java.util.ArrayList<Thread>();
		// Only threads new since the page opened and whose stack mentions AutoScrollRunnable
		// count, so threads from home or earlier tests are left out; exactly one must be found.
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (!before.contains(t.getKey()) && java.util.Arrays.toString(t.getValue()).contains("AutoScrollRunnable")) {
				scrollers.add(t.getKey());
			}
		}
		assertEquals(1, scrollers.size());
		// Destroying the activity must end that thread; join waits up to 5 seconds before isAlive
		// is checked.
		c.pause().stop().destroy();
		scrollers.get(0).join(5000);
		assertFalse(scrollers.get(0).isAlive());
	}

	@Test
	public void homeShowsItsStartModuleInItsContainer() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", "LS-stored").commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> home.findViewById(R.id.linearlayout1).getVisibility() == View.GONE);
		// A start module of page 20 is set on home's page data, and ContentLoadRunnable is run
		// directly; it places that page in the container, shows the container, and sets the tab
		// title to the go-back text naming Home.
		main.getPageData(home).startModule = new StartModule(new JSONObject("{\"item\":{\"actionType\":5001,\"pageId\":\"20\"}}"));
		new ContentLoadRunnable(home).run();
		TestServer.waitFor(() -> main.getContainer(home).getChildCount() == 1);
		assertEquals(View.VISIBLE, main.getContainer(home).getVisibility());
		assertTrue(main.getContainer(home).getChildAt(0) instanceof ModulePageView);
		assertEquals(home.getString(R.string.gobackto) + "\"Home\"...",
				((android.widget.TextView) home.findViewById(R.id.main_tabwidget_tab_title)).getText().toString());
	}

	@Test
	public void failedLoadOffersRetryAndExitAndTheWebPartOpensGroupsAndAsksBeforeDownloads() throws Exception {
		TestServer.stop();
		// With the server down, page 22 fails and shows an alert; the wait skips the progress
		// dialog, and the server is started again before the retry.
		ModulePageView page = open("22");
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		WebView web = ModulePageView.getWebView(page);
		TestServer.waitFor(() -> web.getVisibility() == View.VISIBLE);
		// onPageFinished is called by hand because Robolectric's WebView loads nothing.
		shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");

		// actiongroup:401 is taken over, returning true, and its group's alert says Spring album.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:401"));
		TestServer.waitFor(() -> "Spring album".equals(message()));
		// Downloads first ask with download_confirm; after yes and an idle main looper, the host
		// starts an intent whose data is the file URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18931/files/menu.pdf", "", "", "", 0);
		assertEquals(page.getContext().getString(R.string.download_confirm), message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		BaseActivity host = ModulePageView.getHostActivity(page);
		assertEquals("http://127.0.0.1:18931/files/menu.pdf", shadowOf(host).getNextStartedActivity().getDataString());

		// A later failed reload offers exit on the negative button, which finishes the host.
		TestServer.stop();
		ShadowAlertDialog.reset();
		host.reloadCallback.reloadPage();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.isFinishing());
	}

	@Test
	public void pageLinkOfTheWebPartOpensItsModulePage() throws Exception {
		ModulePageView page = open("22");
		WebView web = ModulePageView.getWebView(page);
		TestServer.waitFor(() -> web.getVisibility() == View.VISIBLE);
		// A page: link with a Keyword query opens page 21 in a new activity, and the ModulePage
		// extra's title carries the keyword.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "page:21?Keyword=white"));
		Intent i = started(ModulePageView.getHostActivity(page));
		assertEquals("Results for white", ((PageResult) i.getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void failedPageListsTheActionsOfItsStatusAndOpensTheTappedOne() throws Exception {
		// Page 23 fails with a status whose dialog, titled This page has moved, lists actions;
		// picking the first opens the Tea house page.
		Activity host = ShopTests.host();
		ActionDispatcher.dispatch(host, new ActionItem(new JSONObject("{\"actionType\":5001,\"pageId\":\"23\"}")), null);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "This page has moved".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("Tea house", ((PageResult) started(host).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void searchOpensThePageThatItsTemplateNames() throws Exception {
		ModulePageView page = open("20");
		// The wait covers both the arrived result and the end of loading before the panel's second
		// child is used as the search row.
		TestServer.waitFor(() -> ModulePageView.getPageResult(page) != null && !ModulePageView.isLoading(page));
		ViewGroup search = (ViewGroup) ModulePageView.getContentPanel(page).getChildAt(1);
		((EditText) search.getChildAt(0)).setText("green tea");
		search.getChildAt(1).performClick();
		Intent i = started(ModulePageView.getHostActivity(page));
		assertEquals("Results for green tea", ((PageResult) i.getSerializableExtra("ModulePage")).title);
	}
}
