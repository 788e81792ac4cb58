/*
 * Checks the web-app shell PhoneGap: its splash ad, its plug-in registration and the URL it loads.
 * setUp dispatches an ActionItem of type 11003 with path /webapp.aspx from a bare host and keeps
 * the started intent; each test builds PhoneGap from it. until moves the main looper's clock
 * forward so delayed work such as the ad and the page load can run. The first start writes
 * LastAdvPopupDate to the "login" preferences, and a second start in the same test reads it and
 * shows no ad.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** The web-app shell's splash ad, plug-in and URL. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest {
	/**
	 * The server base plus the urlPath given in setUp; start() waits for the web view to load
	 * exactly this.
	 */
	private static final String URL = "http://127.0.0.1:18931/webapp.aspx";
	private Intent intent;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 11003;
		item.urlPath = "/webapp.aspx";
		ActionDispatcher.dispatch(host, item, null);
		intent = shadowOf(host).getNextStartedActivity();
	}

	/** Runs the main looper, its clock moving on, until the condition holds. */
	static void until(BooleanSupplier condition) throws Exception {
		// At most 200 rounds of 100 ms looper time (20 s of virtual time), each with a 20 ms real
		// sleep for background threads; the final assertTrue turns a timeout into a failed
		// assertion.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			// idleFor moves the clock, unlike TestServer.waitFor's idle(), so tasks posted with a
			// delay run too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private PhoneGap start() throws Exception {
		PhoneGap a = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		until(() -> URL.equals(shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl()));
		return a;
	}

	@Test
	public void adShowsOnlyAfterItsIntervalThenThePluginAndTheUrl() throws Exception {
		PhoneGap a = start();
		assertTrue(PhoneGap.isAdShown(a));
		// The plug-in manager must be initialized with PhoneGapZhuiPlugin mapped to its class
		// name.
		assertTrue(PhoneGap.getWebView(a).pluginManager.initialized);
		assertEquals("cn.zhui.client2370490.PhoneGapZhuiPlugin", PhoneGap.getWebView(a).pluginManager.services.get("PhoneGapZhuiPlugin"));
		// Showing the ad stores a non-empty popup date, which the second start reads.
		assertTrue(a.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").length() > 0);

		// Same test, same preferences: the stored date keeps the ad from showing, while the
		// plug-in is still registered.
		PhoneGap b = start();
		assertFalse(PhoneGap.isAdShown(b));
		assertTrue(PhoneGap.getWebView(b).pluginManager.services.containsKey("PhoneGapZhuiPlugin"));
	}

	@Test
	public void tappingTheAdOpensItsItem() throws Exception {
		// Built directly instead of through start(), so the ad is tapped as soon as it shows,
		// whether or not the URL has loaded.
		PhoneGap a = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		until(() -> PhoneGap.isAdShown(a));
		PhoneGap.getAdIcon(a).performClick();
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The tap must also bring PhoneGap's latch down to zero.
		assertEquals(0, PhoneGap.getLatch().getCount());
	}
}
