/*
 * Registers a new account in the background by fetching the auto-registration page with the client
 * type and device parameters, then parsing the reply into a RegResult. On success, the UI-thread
 * step saves the login string, username and password to the "login" preferences. It then marks the
 * app as registered, signals that login is ready and releases the shared startup latch. On failure
 * with a parsed reply, it shows the server's message with a retry button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

public final class AutoRegTask extends AsyncTask
{
	private RegResult result;//注册结果
	private boolean success=false;
	private String title;
	Context context;
	
	public AutoRegTask(Context context)
	{
super();
this.context=context;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// If the request or parsing throws, success stays false and result may still be null, so
		// onPostExecute then shows no error dialog.
		try
		{
			//自动注册
			String url=AppConfig.getBaseUrl(context, "")
			+"/passport/UserRegAuto."+AppConfig.pageExtension+"?DevName="
			+context.getString(R.string.client_type)
			+AppConfig.getDeviceParams(context);
			 
			String res = HttpClient.get(context, url, 0, false,
					true);
			result=new RegResult(res);
			success= result.status.success;
			title=result.status.message;
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return success;
	}
	
	@Override
	protected final void onPostExecute(Object succeeded) {
		
		if (success)
		{
			
			
			
			AppConfig.loginString = result.loginString;//设置登录字符串

			String username = result.username;
			String password = result.password;
			
				// The credentials dialog appears only when default_regflag is empty; the
				// credentials are saved to preferences in both cases.
				if (context.getString(R.string.default_regflag).equals(""))
				{
					new AlertDialog.Builder(context)
					.setIcon(R.drawable.icon)
					.setTitle(title)
					.setMessage(context.getString(R.string.report_username)
							+ "：\n\n" + context.getString(R.string.loginusername)
							+ "：" + username + context.getString(R.string.loginpassword)
							+ "：" + password + "\n\n" +context.getString(R.string.report_username_info)).show();
				}
			
			 
			 
			SharedPreferences settings=context.getSharedPreferences("login", Context.MODE_PRIVATE);
		 
		    
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("loginstr",result.loginString);
			editor.putString("username", username);
			editor.putString("password", password);
			editor.commit();
		 
			main.registered=true;
			ApiClient.log("reg success"); 		
			main.onLoginReady(context);
			// This countdown lets StartUpMonitorRunnable, which blocks on the same latch, move on
			// to loading content after login.
			main.getLatch().countDown();
			ApiClient.log("AppDebug","latch.countDown()");
			
		}
		else
		{
			
			if (result != null)
			{
				// 显示注册result
				new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.error)
				.setMessage(result.status.message)
				.setPositiveButton(R.string.cancel, new RetryListener(this)).show();
			}
			 
		}
		
	super.onPostExecute(succeeded);
	}
}
