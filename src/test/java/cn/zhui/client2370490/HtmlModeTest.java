/*
 * Checks the HTML mode screen as a dispatched item opens it: the page URL, the floating back, hide
 * and show buttons, dragging them, the exit question, and the tip icon with its file cache. setUp
 * dispatches an item of type 11002 from a plain host activity and keeps the intent it started, so
 * every start() builds the screen from that one intent. start() returns only after the URL is
 * loaded, the latch has reached zero and the tip view is visible, so tests can read all three at
 * once.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DensityUtil;

/** The app as an HTML page, its floating buttons, tip icon and exit question. */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {
	private Intent intent;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 11002;
		ActionDispatcher.dispatch(host, item, null);
		intent = shadowOf(host).getNextStartedActivity();
	}

	private HtmlModeActivity start() throws Exception {
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		TestServer.waitFor(() -> shadowOf(a.webView).getLastLoadedUrl() != null);
		TestServer.waitFor(() -> HtmlModeActivity.getLatch().getCount() == 0);
		TestServer.waitFor(() -> HtmlModeActivity.getTipView(a).getVisibility() == View.VISIBLE);
		return a;
	}

	private static void touch(View v, int action, float rawY) {
		// x stays at 1 and only y varies; an obtained event has no offset, so this y is also the
		// raw y that the drag reads.
		MotionEvent e = MotionEvent.obtain(0, 0, action, 1, rawY, 0);
		v.dispatchTouchEvent(e);
	}

	@Test
	public void pageLoadsWithItsButtonsWhichHideShowDragAndAskBeforeExit() throws Exception {
		HtmlModeActivity a = start();
		assertEquals("http://127.0.0.1:18931/webapp.aspx", shadowOf(a.webView).getLastLoadedUrl());
		View back = HtmlModeActivity.getBackButton(a), hide = HtmlModeActivity.getHideButton(a), show = HtmlModeActivity.getShowButton(a);
		// A down and an up at the same y make a tap on hide, which takes back away and puts show
		// in its place.
		touch(hide, MotionEvent.ACTION_DOWN, 100);
		touch(hide, MotionEvent.ACTION_UP, 100);
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, show.getVisibility());
		// Show reacts to the down event alone, so no up is sent.
		touch(show, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.GONE, show.getVisibility());

		// Dragging back from y 100 to 150 moves it by 50, so a top of 10 becomes 60, and hide
		// moves to the same top.
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 100);
		touch(back, MotionEvent.ACTION_MOVE, 150);
		touch(back, MotionEvent.ACTION_UP, 150);
		assertEquals(top + 50, back.getTop());
		assertEquals(back.getTop(), hide.getTop());
		// A drag must not count as a tap, so no exit question is open yet.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// Down and up at 150, where back now is, make a tap, and the tap asks whether to exit.
		touch(back, MotionEvent.ACTION_DOWN, 150);
		touch(back, MotionEvent.ACTION_UP, 150);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.exit_app), shadowOf(d).getMessage().toString());
		// The negative button ends in RESULT_CANCELED, but only after the main looper has run the
		// work it queued.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
	}

	@Test
	public void tipIconIsCachedAndOpensItsItem() throws Exception {
		HtmlModeActivity a = start();
		// The cache file name is DensityUtil.toFileName of the icon URL, between the
		// ZHUI_ICONCACHE_ prefix and .png.
		File cache = a.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.toFileName("http://127.0.0.1:18931/img/tip.png") + ".png");
		assertTrue(cache.exists());
		// The cache is overwritten with a 3×3 bitmap so that a cached load can be told from a
		// download: if the second screen's icon is 3 wide, it came from the file.
		Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(cache));

		HtmlModeActivity b = start();
		assertEquals(3, ((BitmapDrawable) HtmlModeActivity.getTipView(b).getDrawable()).getBitmap().getWidth());
		HtmlModeActivity.getTipView(b).performClick();
		assertEquals(View.GONE, HtmlModeActivity.getTipView(b).getVisibility());
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}
}
