package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;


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
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		AppConfig.loginString = "";
	}

	@Test
	public void localSettingsStartAndStopTheCheckAndSaveWithSummaries() {
		LocalSettingsActivity settings = AccountsTest.start(LocalSettingsActivity.class, new Intent(Robolectric.setupActivity(android.app.Activity.class), LocalSettingsActivity.class));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		CheckBoxPreference bg = (CheckBoxPreference) settings.findPreference("bgnotification");
		shadowOf(settings.getListView()).performItemClick(0);
		assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals("On", bg.getSummary());
		shadowOf(settings.getListView()).performItemClick(0);
		assertEquals(CheckNewService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals("Off", bg.getSummary());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "5");
		assertEquals("5 minutes", interval.getSummary());
		assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		shadowOf(settings.getListView()).performItemClick(2);
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "30");
		android.content.SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2370490_preferences", 0);
		assertEquals("5/true/30", prefs.getString("interval", "") + "/" + prefs.getBoolean("vibrate", false) + "/" + prefs.getString("starttime", ""));
		assertEquals("30 minutes", start.getSummary());
		assertEquals("On", settings.findPreference("vibrate").getSummary());
	}

	private static boolean checks(int n) {
		try {
			return TestServer.sent().split("\"LastID\"").length > n;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void alarmCheckNotifiesNewContentOnceAndOpensAlarmAlert() throws Exception {
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		for (int i = 1; i <= 2; i++) {
			shadowOf(alarms).peekNextScheduledAlarm().operation.send();
			final int checks = i;
			TestServer.waitFor(() -> checks(checks)
					&& Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof NewContentCheckThread));
			assertEquals(1, shadowOf(nm).size());
		}
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("Opening hours over the holidays", open.getStringExtra("NewContent"));
		AlarmAlert alert = AccountsTest.start(AlarmAlert.class, open);

		assertEquals("Opening hours over the holidays", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
