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
