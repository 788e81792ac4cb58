package cn.zhui.client2370490;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * The "http" push model: an alarm that checks the server for new content every interval, from the
 * "starttime" setting on and, where "endtime" is set, for that long.
 */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "end".equals(intent.getAction())) { // the checks' end: onDestroy cancels them and this alarm
			stopSelf();
			return START_NOT_STICKY;
		}
		SharedPreferences settings = getSharedPreferences("cn.zhui.client2370490_preferences", MODE_PRIVATE);
		long minutes = Long.parseLong(settings.getString("interval", "15"));
		// The first check comes "starttime" minutes from now; with "endtime" above 0 the checks end that many minutes after it.
		long first = System.currentTimeMillis() + Long.parseLong(settings.getString("starttime", "0")) * 60000;
		long end = Long.parseLong(settings.getString("endtime", "0"));
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, first, minutes * 60000, check());
		if (end > 0) {
			alarms.set(AlarmManager.RTC_WAKEUP, first + end * 60000, ending());
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarms.cancel(check());
		alarms.cancel(ending());
		super.onDestroy();
	}

	/** The alarm that ends the checks. */
	private PendingIntent ending() {
		return PendingIntent.getService(this, 1, new Intent(this, CheckNewService.class).setAction("end"), PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent check() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}
}
