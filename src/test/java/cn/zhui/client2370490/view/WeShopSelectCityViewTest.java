/*
 * Walks the city pick level by level: each tapped row starts the next level for a result, which
 * tap opens and waits to load. A district tap finishes with the whole path in preCity. A level
 * that receives that result with code 10000 passes it on and finishes too. Regions with no entry
 * or no sub-levels answer with dialogs instead.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import unnamed.CityItem;

/** The city pick over the stub server's tree: Zhejiang > Hangzhou > Xihu; Ningbo has no districts, Hainan no entry. */
@RunWith(RobolectricTestRunner.class)
public class WeShopSelectCityViewTest {
	private BaseActivity provinces;
	/**
	 * Holds the intent that the last tap started, overwritten by each tap, so a test can hand it
	 * back to receiveResult.
	 */
	private static Intent started;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		provinces = ShopTests.open(WeShopSelectCityView.TYPE, "");
		// The province list's adapter is set only once the load arrives, so it is polled.
		TestServer.waitFor(() -> list(provinces).getAdapter() != null);
	}

	private static ListView list(BaseActivity a) {
		return ShopTests.find(a, ListView.class);
	}

	/** Taps the row and opens the next level that it starts. */
	private static BaseActivity tap(BaseActivity a, int row) throws Exception {
		// The row view is built fresh and tapped directly. The wait is for a start for result, and
		// the started level is opened and given time to load.
		list(a).getAdapter().getView(row, null, list(a)).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		started = shadowOf(a).getNextStartedActivityForResult().intent;
		BaseActivity next = ShopTests.open(started);
		TestServer.waitFor(() -> list(next).getAdapter() != null);
		return next;
	}

	/** Waits for the message dialog (not the loading one) with the text. */
	private static void dialog(String message) throws InterruptedException {
		// getMessage returns a CharSequence, so String.valueOf turns it into a String before
		// equals, and a null message becomes the text null, which matches no expected message.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void thePickReturnsTheWholePathThroughEveryLevel() throws Exception {
		assertEquals(3, list(provinces).getCount());
		BaseActivity cities = tap(provinces, 0);
		assertEquals("Hangzhou", ((CityItem) list(cities).getItemAtPosition(1)).name);
		BaseActivity districts = tap(cities, 1);
		Intent toDistricts = started;
		// Row 2 of the districts ends the pick, and the district finishes with the three names in
		// order.
		list(districts).getAdapter().getView(2, null, list(districts)).performClick();
		assertTrue(districts.isFinishing());
		Intent picked = shadowOf(districts).getResultIntent();
		ArrayList<CityItem> path = picked.getParcelableArrayListExtra("preCity");
		assertEquals("Zhejiang Hangzhou Xihu", path.get(0).name + " " + path.get(1).name + " " + path.get(2).name);
		// Feeding that result to the cities level with 10000 makes it finish with the same code,
		// relaying the path upward.
		shadowOf(cities).receiveResult(toDistricts, 10000, picked);
		assertEquals(10000, shadowOf(cities).getResultCode());
		assertTrue(cities.isFinishing());
	}

	@Test
	public void noSubCitiesAndFailuresShowTheirDialogs() throws Exception {
		// Row 2 of the provinces has no entry, so the server's message names its id. Row 2 of the
		// cities has no districts and shows no_data.
		list(provinces).getAdapter().getView(2, null, list(provinces)).performClick();
		dialog("No such region: 3");
		BaseActivity cities = tap(provinces, 0);
		list(cities).getAdapter().getView(2, null, list(cities)).performClick();
		dialog(cities.getString(R.string.no_data));
	}
}
