package cn.zhui.client2370490;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NewContentCheckThread;

/** The check alarm: asks the server for new content, and notifies when there is some. */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** The notification channel of new content. */
	public static final String CHANNEL = "new_content";

	/** New items counted since AlarmAlert last showed them. */
	public static int newCount;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.new_content), NotificationManager.IMPORTANCE_DEFAULT));
		new NewContentCheckThread(this, context).start();
	}
}
