package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client2370490.AlarmAlert;
import cn.zhui.client2370490.CheckAlarmReceiver;

public final class NewContentCheckThread extends Thread
{
	private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context paramContext)
  {
	this.receiver = receiver;
    this.context = paramContext;
  }

  public final void run()
  {
	    try
	    {
	        ApiClient.log("CheckNewService", "Checking new content...");
	        SharedPreferences localSharedPreferences = this.context.getSharedPreferences("cn.zhui.client2370490_preferences", 0);
	        boolean bool = localSharedPreferences.getBoolean("vibrate", false);
	        String str1 = localSharedPreferences.getString("lastID", "0");
	        Context localContext = this.context;
	        String str2 = AppConfig.getBaseUrl(localContext, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=0&LastID=" + str1 + AppConfig.getCommonParams(localContext);
	        NewCheckResponse response = new NewCheckResponse(HttpClient.get(localContext, str2, 0, false, true));
	        NewContentInfo info = new NewContentInfo();
	        info.newContent = response.content;
	        info.newLastId = Long.parseLong(response.lastId);
	        info.newContent = response.content;
	        info.zhuiType = response.zhuiType;
	        info.zhuiId = response.zhuiId;
	        ApiClient.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
	        if (response.status.success)
	        {
	          if ((!response.lastId.equals("0")) && (!response.lastId.equals("")))
	          {
	            str1 = response.lastId;
	            SharedPreferences.Editor localEditor = localSharedPreferences.edit();
	            localEditor.putString("lastID", str1);
	            localEditor.commit();
	          }
	          int i = response.newCount;
	          ApiClient.log("CheckNewService", "OK,LastID:" + str1 + ",newCount:" + i);
	          if (i != 0)
	          {
	            CheckAlarmReceiver.newCount += i;
	            String str3 = this.context.getString(2131165612);
	            long l = System.currentTimeMillis();
	            String str4 = this.context.getString(2131165209) + this.context.getString(2131165612) + this.context.getString(2131165234);
	            String str5 = response.content;
	            Intent localIntent = new Intent(this.context, AlarmAlert.class);
	            Bundle localBundle = new Bundle();
	            localBundle.putInt("SCID", info.scId);
	            localBundle.putInt("SoftID", info.softId);
	            localBundle.putLong("NewLastID", info.newLastId);
	            localBundle.putString("NewContent", info.newContent);
	            localBundle.putInt("ZhuiType", info.zhuiType);
	            localBundle.putInt("ZhuiID", info.zhuiId);
	            localIntent.putExtras(localBundle);
	            PendingIntent localPendingIntent = PendingIntent.getActivity(this.context, 0, localIntent, PendingIntent.FLAG_IMMUTABLE);
	            Notification localNotification = new Notification.Builder(this.context, CheckAlarmReceiver.CHANNEL).setSmallIcon(2130837650).setTicker(str3).setWhen(l).setContentTitle(str4).setContentText(str5).setContentIntent(localPendingIntent).build();
	            localNotification.defaults = (0x1 | localNotification.defaults);
	            if (bool)
	              localNotification.defaults = (0x2 | localNotification.defaults);
	            localNotification.flags = (0x10 | localNotification.flags);
	            ApiClient.log("CheckNewService", "Ready notify:" + i);
	            this.receiver.notificationManager.notify(1, localNotification);
	          }
	        }
	    }
	    catch (Exception localException)
	    {
	      ApiClient.log("CheckNewService", "error2:" + localException.getMessage());
	    }
  }
}
