/*
 * Covers the options list opened from the home screen's last grid cell. It checks each row's
 * screen or action, and the update check with its three outcomes. It also checks the local
 * settings that start and stop CheckNewService and keep their summaries, and the alarm check with
 * its notification and AlarmAlert. setUp opens the list for each test and clears
 * AppConfig.loginString before and after, so every test begins with it empty. Rows are clicked
 * through the adapter's views, and the intent each click starts is read back from the list
 * activity.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.GridView;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppConfig;
import unnamed.NewContentCheckThread;

/** The "more" menu: option list, update check, local settings, background check. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private OptionListActivity options;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		AppConfig.loginString = "";
		options = openOptions();
		AppConfig.loginString = "";
	}

	/** The option list as the home screen's "more" cell opens it. */
	static OptionListActivity openOptions() throws Exception {
		// A stored login lets main load its page and grid; the grid's last cell opens the options
		// list.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "LSdemo").commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> main.getModuleGrid(home).getCount() > 0);
		GridView grid = main.getModuleGrid(home);
		grid.getAdapter().getView(grid.getCount() - 1, null, grid).performClick();
		return AccountsTest.start(OptionListActivity.class, shadowOf(home).getNextStartedActivity());
	}

	/**
	 * Also used by other tests; returns the intent the row started, or null if it started none.
	 */
	static Intent click(OptionListActivity options, int row) {
		options.listView.getAdapter().getView(row, null, options.listView).performClick();
		return shadowOf(options).getNextStartedActivity();
	}

	private Intent click(int row) {
		return click(options, row);
	}

	private String dialogAfterUpdateCheck() throws Exception {
		// The reset comes first, so the wait sees only this check's dialog; row 3 runs the update
		// check.
		ShadowAlertDialog.reset();
		click(3);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void optionsOpenTheirScreensAndActions() {
		// The list has six rows with the account rows shown, and four when HideAccount is set.
		assertEquals(6, options.listView.getAdapter().getCount());
		assertEquals(UserInfoActivity.class.getName(), click(0).getComponent().getClassName());
		// Row 1 asks first, and its positive button opens ManageAccountActivity.
		click(1);
		AccountsTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		assertEquals(LocalSettingsActivity.class.getName(), click(2).getComponent().getClassName());
		// Row 4 shares through a chooser; the wrapped intent's text ends in 2370490.aspx.
		Intent share = click(4);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("2370490.aspx"));
		assertEquals(LoginActivity.class.getName(), click(5).getComponent().getClassName());
		OptionListActivity hidden = AccountsTest.start(OptionListActivity.class, AccountsTest.intent(OptionListActivity.class).putExtra("HideAccount", true));
		assertEquals(4, hidden.listView.getAdapter().getCount());
	}

	@Test
	public void updateCheckOffersTheDownloadThenSaysNoneThenShowsAFailure() throws Exception {
		// The first check finds 1.1, and its positive button opens a download URL that the test
		// fetches. The second finds nothing newer. With the server stopped, the third ends in the
		// error dialog.
		assertTrue(dialogAfterUpdateCheck().contains("1.1"));
		AccountsTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
		String url = shadowOf(options).getNextStartedActivity().getDataString();
		new URL(url).openStream().close();
		assertEquals("You have the newest version", dialogAfterUpdateCheck());
		TestServer.stop();
		dialogAfterUpdateCheck();
		assertEquals(options.getString(R.string.error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void localSettingsStartAndStopTheCheckAndSaveWithSummaries() {
		LocalSettingsActivity settings = AccountsTest.start(LocalSettingsActivity.class, click(2));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		CheckBoxPreference bg = (CheckBoxPreference) settings.findPreference("bgnotification");
		// Item 0 is the background check box: each click toggles it, starting or stopping
		// CheckNewService and switching its summary between On and Off.
		shadowOf(settings.getListView()).performItemClick(0);
		assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals("On", bg.getSummary());
		shadowOf(settings.getListView()).performItemClick(0);
		assertEquals(CheckNewService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals("Off", bg.getSummary());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// Calling the change listener directly sets the interval to 5; the service starts again,
		// and the summary is shown in minutes.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "5");
		assertEquals("5 minutes", interval.getSummary());
		assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		// Item 2 turns vibrate on; the saved values are then read back as
		// interval/vibrate/starttime.
		shadowOf(settings.getListView()).performItemClick(2);
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "30");
		// The default preferences file is named after the package plus _preferences.
		android.content.SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2370490_preferences", 0);
		assertEquals("5/true/30", prefs.getString("interval", "") + "/" + prefs.getBoolean("vibrate", false) + "/" + prefs.getString("starttime", ""));
		assertEquals("30 minutes", start.getSummary());
		assertEquals("On", settings.findPreference("vibrate").getSummary());
	}

	/**
	 * Splitting on LastID gives one more part than it has matches, so two requests give three
	 * parts. More than n parts therefore means at least n checks were sent; a failed read counts
	 * as not yet.
	 */
	private static boolean checks(int n) {
		try {
			return TestServer.sent().split("\"LastID\"").length > n;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void alarmCheckNotifiesNewContentOnceAndOpensAlarmAlert() throws Exception {
		// Starting the service schedules the alarm that the loop below fires by hand, twice.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) options.getSystemService(AlarmManager.class);
		NotificationManager nm = options.getSystemService(NotificationManager.class);
		for (int i = 1; i <= 2; i++) {
			// Sends the alarm's PendingIntent to run a check, then waits until that check's
			// request is seen and no NewContentCheckThread is alive.
			shadowOf(alarms).peekNextScheduledAlarm().operation.send();
			final int checks = i;
			TestServer.waitFor(() -> checks(checks)
					&& Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof NewContentCheckThread));
			// There is still one notification after the second check, so the same content is not
			// notified twice.
			assertEquals(1, shadowOf(nm).size());
		}
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("Opening hours over the holidays", open.getStringExtra("NewContent"));
		// The notification's intent carries the content as NewContent, and AlarmAlert shows it in
		// a dialog.
		AlarmAlert alert = AccountsTest.start(AlarmAlert.class, open);
		assertEquals("Opening hours over the holidays", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void stoppedChecksLeaveNoEndAlarm() {
		// With a start and an end time set, starting the service leaves two alarms, and destroying
		// it must remove both.
		options.getSharedPreferences("cn.zhui.client2370490_preferences", 0).edit().putString("starttime", "30").putString("endtime", "60").commit();
		org.robolectric.android.controller.ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = options.getSystemService(AlarmManager.class);
		assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
		service.destroy();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}
}
