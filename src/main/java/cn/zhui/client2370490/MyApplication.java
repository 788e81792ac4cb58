package cn.zhui.client2370490;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/** The application: keeps the open activities, the logged-in user and the WeChat API. */
public class MyApplication extends Application {
	public static MyApplication instance;

	/** The user of the last phone-code login. */
	public static JSONObject userInfo;

	/** The sources of the first and second login buttons of the phone-code login. */
	public static String firstLoginSourceId;
	public static String secondLoginSourceId;

	public static IWXAPI wxApi;

	/** Cleared when the map SDK refuses its key. */
	public boolean mapKeyValid = true;

	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), true);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {
				activities.add(a);
			}

			public void onActivityDestroyed(Activity a) {
				activities.remove(a);
			}

			public void onActivityStarted(Activity a) {
			}

			public void onActivityResumed(Activity a) {
			}

			public void onActivityPaused(Activity a) {
			}

			public void onActivityStopped(Activity a) {
			}

			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}
		});
	}

	/** Closes every open activity. */
	public void exit() {
		for (Activity a : new ArrayList<Activity>(activities)) {
			a.finish();
		}
	}

	/** Closes every open activity and clears the data this run kept. */
	public void exitAll() {
		clearData();
		exit();
	}

	/** Deletes the cached files (images, icons) this app wrote. */
	public void clearData() {
		File[] files = getFilesDir().listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}
}
