/*
 * Drives startup: it loads the saved login string into a LoginStore and AppConfig, then marks
 * login as ready, asks the user to log in or register, or starts auto-registration. Next it blocks
 * on the shared latch, which the ready paths, AutoRegTask and IconLoadTask count down. Once
 * released, it loads post-login content if a login string is set. Any exception clears the loading
 * state and posts a StartupErrorDialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

public final class StartUpMonitorRunnable implements Runnable
{
	 
	final main activity;
	
	public  StartUpMonitorRunnable(main activity)
	{
		 this.activity=activity;
	}
	
public final void run()
{
	try
	{
	
		 
	ApiClient.log("AppDebug","StartUpMonitor:ReadyLoadContent_First");
	
	main.getHandler(activity).post(
			new ErrorRunnable(this));

	 
		SharedPreferences settings = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		
		main.setLoginStore(activity, new LoginStore(settings));//保持settings的副本
		
		String loginstr = main.getLoginStore(activity).get("loginstr");

		AppConfig.loginString = loginstr;

		// A saved login string on first use marks the app as registered; if registration already
		// happened in this process, the final branch does the same ready work.
		if (!loginstr.equals("") &&!main.registered )
			{
			ApiClient.log("has reg");
			main.registered=true;
			
			AppConfig.loginString = loginstr;
			main.onLoginReady(activity);
			main.getLatch().countDown();
			ApiClient.log("AppDebug","latch.countDown()");
			
		}
		else if (loginstr.equals("") &&
				activity.getString(R.string.default_regflag).equals(""))
		{//未登录未注册
			ApiClient.log("no reg,no reg");
			main.getHandler(activity).post(
					new NoRegDialogListener(this));
		
		}
		else if (loginstr.equals("") &&
				!activity.getString(R.string.default_regflag).equals(""))
		{
			ApiClient.log("no reg,auto reg");
			main.getHandler(activity).post(
					new AutoRegRunnable(this));
			
			 
		}
		else 
		{
			ApiClient.log("has login");
			AppConfig.loginString = loginstr;
			main.onLoginReady(activity);
			main.getLatch().countDown();
			ApiClient.log("AppDebug","latch.countDown()");
			
		}  
		
		ApiClient.log("AppDebug","latch.await()");
		// Blocks until the latch reaches zero; on the two no-login paths, nothing here counts it
		// down, so the count must come from elsewhere, such as AutoRegTask on success.
		main.getLatch().await();
	 
	
		if (!AppConfig.loginString.equals("")) 	
		{
		main.loadAfterLogin(activity);
		}
		 
	}
	catch(Exception e)
	{
		e.printStackTrace();
		main.setLoading(activity, false);
		main.getHandler(activity).post(
				new StartupErrorDialog(this,e));
		return;
	}
		ApiClient.log("AppDebug","StartUpMonitor:ContentLoad_End");
}
}
