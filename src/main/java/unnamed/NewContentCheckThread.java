/*
 * Background poll for new content, run with a CheckAlarmReceiver whose notificationManager shows
 * the result. It reads the vibrate flag and lastID from preferences and requests NewCheck from
 * that id. On success it saves any returned id other than "0" or empty, so the next poll starts
 * from it. When newCount is nonzero it adds to the static CheckAlarmReceiver.newCount and posts
 * notification 1, which opens AlarmAlert with the content details as extras. Any exception is only
 * logged, so a failed poll leaves lastID unchanged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client2370490.AlarmAlert;
import cn.zhui.client2370490.CheckAlarmReceiver;
import cn.zhui.client2370490.R;

public final class NewContentCheckThread extends Thread
{
	private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context)
  {
	this.receiver = receiver;
    this.context = context;
  }

  public final void run()
  {
	    try
	    {
	        ApiClient.log("CheckNewService", "Checking new content...");
	        SharedPreferences preferences = this.context.getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
	        // When absent, vibrate defaults to false and lastID to "0", so the first poll asks
	        // from id 0.
	        boolean vibrate = preferences.getBoolean("vibrate", false);
	        String lastId = preferences.getString("lastID", "0");
	        String url = AppConfig.getBaseUrl(this.context, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=0&LastID=" + lastId + AppConfig.getCommonParams(this.context);
	        NewCheckResponse response = new NewCheckResponse(HttpClient.get(this.context, url, 0, false, true));
	        NewContentInfo info = new NewContentInfo();
	        info.newContent = response.content;
	        // Long.parseLong throws on a non-numeric lastId, which jumps to the catch and skips
	        // both the save and the notification.
	        info.newLastId = Long.parseLong(response.lastId);
	        info.newContent = response.content;
	        info.zhuiType = response.zhuiType;
	        info.zhuiId = response.zhuiId;
	        ApiClient.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
	        if (response.status.success)
	        {
	          // Example: a returned lastId of "57" is stored and sent as LastID=57 next time; "0"
	          // leaves the stored value as it was.
	          if ((!response.lastId.equals("0")) && (!response.lastId.equals("")))
	          {
	            lastId = response.lastId;
	            SharedPreferences.Editor editor = preferences.edit();
	            editor.putString("lastID", lastId);
	            editor.commit();
	          }
	          int newCount = response.newCount;
	          ApiClient.log("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
	          if (newCount != 0)
	          {
	            // The static counter keeps adding up across polls; this method never resets it.
	            CheckAlarmReceiver.newCount += newCount;
	            String ticker = this.context.getString(R.string.new_content);
	            long when = System.currentTimeMillis();
	            String title = this.context.getString(R.string.notify_you_have) + this.context.getString(R.string.new_content) + this.context.getString(R.string.notify_to_read);
	            String text = response.content;
	            Intent intent = new Intent(this.context, AlarmAlert.class);
	            Bundle extras = new Bundle();
	            extras.putInt("SCID", info.scId);
	            extras.putInt("SoftID", info.softId);
	            extras.putLong("NewLastID", info.newLastId);
	            extras.putString("NewContent", info.newContent);
	            extras.putInt("ZhuiType", info.zhuiType);
	            extras.putInt("ZhuiID", info.zhuiId);
	            intent.putExtras(extras);
	            // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and
	            // later.
	            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	            Notification notification = new Notification.Builder(this.context, CheckAlarmReceiver.CHANNEL).setSmallIcon(R.drawable.alert_icon).setTicker(ticker).setWhen(when).setContentTitle(title).setContentText(text).setContentIntent(pendingIntent).build();
	            // Defaults are combined with OR after build(). Sound is always added, and
	            // vibration only when the preference is set.
	            notification.defaults = (Notification.DEFAULT_SOUND | notification.defaults);
	            if (vibrate)
	              notification.defaults = (Notification.DEFAULT_VIBRATE | notification.defaults);
	            // FLAG_AUTO_CANCEL removes the notification once the user taps it.
	            notification.flags = (Notification.FLAG_AUTO_CANCEL | notification.flags);
	            ApiClient.log("CheckNewService", "Ready notify:" + newCount);
	            // The fixed id 1 makes each new notification replace the previous one rather than
	            // add another.
	            this.receiver.notificationManager.notify(1, notification);
	          }
	        }
	    }
	    catch (Exception e)
	    {
	      ApiClient.log("CheckNewService", "error2:" + e.getMessage());
	    }
  }
}
