/*
 * Opens a web module through ActionDispatcher and walks one InnerWebView through its toolbar,
 * scrolling, downloads, link handling and page tracking under Robolectric. Each step checks the
 * shadow WebView's counters, started intents or what TestServer received, so the order matters:
 * history entries are pushed before the back and forward clicks, and the download dialog is
 * answered before its intent is awaited.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** A web module in InnerWebView: history, downloads, action-group links, page tracking. */
@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest {
	/**
	 * TestServer's address; the loaded URL must equal this, which is the server base joined with
	 * the item's urlPath.
	 */
	private static final String URL = "http://127.0.0.1:18931/webapp.aspx";

	@Test
	public void webModuleLoadsWithHistoryDownloadsAndActionGroups() throws Exception {
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = InnerWebView.TYPE;
		item.urlPath = "/webapp.aspx";
		// Dispatching from a plain activity only starts BaseActivity; the test builds that
		// activity itself from the captured intent.
		ActionDispatcher.dispatch(host, item, null);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The tree is content, then a frame whose second child holds the InnerWebView as its first
		// child; a layout change breaks these indexes.
		ViewGroup frame = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		InnerWebView view = (InnerWebView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
		WebView web = view.webView;
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());

		// Two pushed entries give a page to go back from, so the first toolbar button calls goBack
		// once and the activity does not finish.
		shadowOf(web).pushEntryToHistory(URL);
		shadowOf(web).pushEntryToHistory(URL + "?page=2");
		ViewGroup toolbar = (ViewGroup) view.toolbar;
		toolbar.getChildAt(0).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(!a.isFinishing() && web.canGoForward());
		view.forward.performClick();
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		// The third toolbar button reloads the page.
		toolbar.getChildAt(2).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());

		// A horizontal drag of 50 pixels on the page hides the toolbar; a tap on the menu view
		// shows the toolbar again and hides the menu.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 10, 0));
		assertEquals(View.GONE, view.toolbar.getVisibility());
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.menu.getVisibility());

		// A download start first asks in a dialog; only after the positive button does an
		// ACTION_VIEW intent for the file URL start, and it comes later, so it is awaited.
		shadowOf(web).getDownloadListener().onDownloadStart(URL + "?file=1", "", "", "application/zip", 10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent download = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(URL + "?file=1", download.getDataString());

		// actiongroup: links are taken over, returning true, and group 1100 is sent to the server;
		// onPageFinished adds a track request, and both are awaited together.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1100"));
		shadowOf(web).getWebViewClient().onPageFinished(web, URL);
		TestServer.waitFor(() -> sent().contains("\"ActionID\":\"1100\"") && sent().contains("/content/Track"));
	}

	/**
	 * Turns the checked exception of TestServer.sent into an AssertionError so it can be called
	 * inside waitFor lambdas.
	 */
	private static String sent() {
		try {
			return TestServer.sent();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
