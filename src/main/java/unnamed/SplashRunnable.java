/*
 * Runs the startup sequence: it may show a splash ad, then registers plugins and loads the start
 * URL. It must run off the activity handler's thread, because it blocks on the splash and plugin
 * latches while the work that releases them is posted to that handler. The ad's display time is
 * saved only when an ad was actually shown. If no ad was shown, this method releases the plugin
 * latch itself.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2370490.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashRunnable implements Runnable
{
	final PhoneGap activity;

	public SplashRunnable(PhoneGap activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences pref = activity.getSharedPreferences("login",
		        Activity.MODE_PRIVATE);
		LoginStore loginStore = new LoginStore(pref);
		PhoneGap.setLoginStore(activity, loginStore);
		try
		{
			if (activity.splashConfig != null)
			{
				// The ad popup is shown again only after the configured interval
				String lastPopDateStr = PhoneGap.getLoginStore(activity).getString(
				        "LastAdvPopupDate", "1900-01-01 00:00:00");
				Date lastPopupDate = dateFormat.parse(lastPopDateStr);
				long popupMillis = lastPopupDate.getTime();
				long intervalMillis = activity.splashConfig.intervalMinutes * 1000 * 60;
				// Example: a last popup at 10:00:00 with a 30-minute interval gives 10:30:00, so
				// at 10:20 the ad is skipped. A stored date that fails to parse ends run in the
				// catch, and no later step is posted.
				long nextPopupMillis = popupMillis + intervalMillis;
				lastPopupDate.setTime(nextPopupMillis);
				if (lastPopupDate.before(now))
				{
					activity.handler.post(new SplashShowRunnable(this));
				} else
				{
					PhoneGap.getSplashLatch().countDown();
				}
			} else
			{
				PhoneGap.getSplashLatch().countDown();
			}
			PhoneGap.getSplashLatch().await();
			if (PhoneGap.isAdShown(activity))
			{
				activity.handler.post(new SplashDismissRunnable(this));
				String newPopupDate = dateFormat.format(now);
				PhoneGap.getLoginStore(activity).setString("LastAdvPopupDate",
				        newPopupDate);
			} else
			{
				PhoneGap.getPluginLatch().countDown();
			}
			activity.handler.post(new PluginRegisterRunnable(this));
			PhoneGap.getPluginLatch().await();
			activity.handler.post(new LoadUrlRunnable(this));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
