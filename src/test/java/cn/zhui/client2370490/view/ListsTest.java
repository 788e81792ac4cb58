/*
 * Opens list screens of several action types in BaseActivity against TestServer and checks paging,
 * choice dialogs, retry and exit after a failed load, gallery sizing and option filters, the map's
 * pause state and card, and shake. open builds the ActionItem from JSON with a type and a source
 * id. dialog waits for the newest alert that is not a progress dialog, because a loading progress
 * dialog may be the latest one first. Tests stop and start the server between steps to make loads
 * fail, and they reset the shadow dialog record so an old dialog is not taken for a new one.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.MapCardActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionItem;
import unnamed.CShakeViewHolder;

/** The list screens against the stub server: grid, gallery, map list and card, shake. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	private static ActivityController<BaseActivity> open(int type, String source) throws Exception {
		// The source id goes into the JSON unescaped, so it must not contain quotes.
		ActionItem item = new ActionItem(new JSONObject("{\"actionType\":" + type + ",\"sourceId\":\"" + source + "\"}"));
		// The item travels in the ActionItem extra; setup runs create, start and resume before the
		// controller is returned.
		return Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup();
	}

	private static AlertDialog dialog() throws Exception {
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void gridShowsPagesOffersChoicesAndRetriesOrCloses() throws Exception {
		BaseActivity a = open(CListGridImgTxtView.TYPE, "1201").get();
		GridView grid = ShopTests.find(a, GridView.class);
		// The first page holds 13 items; onScroll with first 5, visible 8 and total 13 reaches the
		// end (5 + 8 = 13), which loads the next page and grows the list to 15.
		TestServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 13);
		shadowOf(grid).getOnScrollListener().onScroll(grid, 5, 8, 13);
		TestServer.waitFor(() -> grid.getAdapter().getCount() == 15);

		// Source 1206 answers with choices shown as a list dialog whose second item is More;
		// picking the first item dispatches an action whose alert says Today's news.
		BaseActivity choices = open(CListGridImgTxtView.TYPE, "1206").get();
		dialog();
		assertEquals("More", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && "Today's news".equals(message()));

		// With the server stopped the load fails and a retry dialog appears; the server is started
		// again before the positive button, so the retried load fills the grid with 13.
		TestServer.stop();
		ShadowAlertDialog.reset();
		BaseActivity failing = open(CListGridImgTxtView.TYPE, "1201").get();
		TestServer.start();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GridView again = ShopTests.find(failing, GridView.class);
		TestServer.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 13);
		TestServer.stop();
		// Resetting clears the earlier dialog, so dialog() waits for the one this failed reload
		// shows.
		ShadowAlertDialog.reset();
		failing.reloadCallback.reloadPage();
		// The negative button closes the screen; idling the main looper runs the queued finish
		// before isFinishing is checked.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failing.isFinishing());
	}

	@Test
	public void galleryShowsSizedImagesAndOptionsAndImagesReloadIt() throws Exception {
		BaseActivity a = open(CListGalleryView.TYPE, "1202").get();
		Gallery gallery = ShopTests.find(a, Gallery.class);
		TestServer.waitFor(() -> gallery.getAdapter().getCount() == 2);
		View image = gallery.getAdapter().getView(0, null, gallery);
		// Each gallery image is sized to half the screen width.
		assertEquals(a.screenWidth / 2, image.getLayoutParams().width);
		ListView options = ShopTests.find(a, ListView.class);
		TestServer.waitFor(() -> options.getAdapter().getCount() == 2);
		// Tapping the second option reloads the gallery with one image and colours that option as
		// selected; tapping an image brings back two.
		options.getAdapter().getView(1, null, options).findViewById(R.id.option_title).performClick();
		TestServer.waitFor(() -> gallery.getAdapter().getCount() == 1);
		TextView selected = (TextView) options.getAdapter().getView(1, null, options).findViewById(R.id.option_title);
		assertEquals(a.getResources().getColor(R.color.option_selected), selected.getCurrentTextColor());
		gallery.getAdapter().getView(0, null, gallery).performClick();
		TestServer.waitFor(() -> gallery.getAdapter().getCount() == 2);
	}

	@Test
	public void mapPausesWithTheScreenAndItsCardDials() throws Exception {
		// The controller is kept so that pause and resume reach the map view that CListMapView
		// holds.
		ActivityController<BaseActivity> c = open(CListMapView.TYPE, "1204");
		c.pause();
		assertTrue(CListMapView.getMapView().isPaused());
		c.resume();
		assertFalse(CListMapView.getMapView().isPaused());
		ListView places = ShopTests.find(c.get(), ListView.class);
		TestServer.waitFor(() -> places.getAdapter().getCount() == 1);
		// Tapping the single place starts MapCardActivity, which is built here from the captured
		// intent.
		places.performItemClick(null, 0, 0);
		Intent card = shadowOf(c.get()).getNextStartedActivity();
		MapCardActivity m = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		TestServer.waitFor(() -> "Tea by the lake".equals(((TextView) m.findViewById(R.id.mapcard_sourcetitle)).getText().toString()));
		assertEquals("Open daily from 9 to 21", ((TextView) m.findViewById(R.id.mapcard_sourcedis)).getText().toString());
		// Tapping the card's relative block starts a dial intent with the place's number.
		m.findViewById(R.id.mapcard_Relative).performClick();
		Intent dial = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:057188880000", dial.getAction() + " " + dial.getDataString());
	}

	@Test
	public void shakeDispatchesTheFirstActionOrShowsTheFailure() throws Exception {
		BaseActivity a = open(CShakeView.TYPE, "1205").get();
		CShakeView shake = ShopTests.find(a, CShakeView.class);
		// Robolectric's sensor manager has no accelerometer until one is added, so it is added
		// before startShake registers its listener.
		SensorManager sensors = (SensorManager) shake.getContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		new CShakeViewHolder(shake).startShake();
		// An acceleration of 40 on x counts as a shake; the result view, the shake view's second
		// child, becomes visible once the server answers.
		SensorEvent e = SensorEventBuilder.newBuilder(accelerometer, new float[] { 40, 0, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(e);
		View result = shake.getChildAt(1);
		TestServer.waitFor(() -> result.getVisibility() == View.VISIBLE);
		result.performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Today's news".equals(message()));

		// With the server stopped, the same event leads to an alert with the shake_failed string.
		TestServer.stop();
		shadowOf(sensors).sendSensorEventToListeners(e);
		TestServer.waitFor(() -> a.getString(R.string.shake_failed).equals(message()));
	}
}
