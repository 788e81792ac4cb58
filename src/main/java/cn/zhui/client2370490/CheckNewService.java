package cn.zhui.client2370490;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/** The "http" push model: an alarm that checks the server for new content every interval. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long minutes = Long.parseLong(getSharedPreferences("cn.zhui.client2370490_preferences", 0).getString("interval", "15"));
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), minutes * 60000, check());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(check());
		super.onDestroy();
	}

	private PendingIntent check() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}
}
