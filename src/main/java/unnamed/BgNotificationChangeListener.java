/*
 * Reacts to the background-notification checkbox. Turning it on starts the service chosen by the
 * dispatch_push_model string resource, and turning it off stops that service; in both cases the
 * summary and the stored "bgnotification" flag are updated. "http" selects CheckNewService and
 * "socket" selects TuisongService. Any other value starts or stops no service but still saves the
 * flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2370490.CheckNewService;
import cn.zhui.client2370490.LocalSettingsActivity;
import cn.zhui.client2370490.R;
import cn.zhui.push.TuisongService;

/**
 * 后台通知的配置修改监听器
 */
public final class BgNotificationChangeListener implements OnPreferenceChangeListener{
	/**
	 * 对应的配置窗体
	 */
	private LocalSettingsActivity activity;
	/**
	 * 对应的复选框配置
	 */
	private CheckBoxPreference preference;
	/**
	 * 构造器
	 * @param activity 对应的配置窗体
	 * @param preference 对应的复选框配置
	 */
	public BgNotificationChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){
		super();
		this.activity = activity;
		this.preference = preference;
	}
	/**
	 * 事件监听方法
	 * @param preference 被改变的配置
	 * @param value 改变后的值
	 */
	@Override
	public final boolean onPreferenceChange(Preference preference, Object value){
		// This is the same preference file the other settings listeners write, so "bgnotification"
		// sits beside "interval", "vibrate", "starttime" and "endtime".
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		//如果开启了后台通知
		if((Boolean) value){
			//根据配置判断所使用的解析模式
			String model = this.activity.getString(R.string.dispatch_push_model);
			//轮询模式
			if(model.equals("http")){
				Intent intent = new Intent(this.activity, CheckNewService.class);
				this.activity.startService(intent);
			}
			//推送模式
			if(model.equals("socket")){
				// These are two separate if checks, but one string cannot equal both, so at most
				// one service is started.
				Intent intent = new Intent(this.activity, TuisongService.class);
				this.activity.startService(intent);
			}
			this.preference.setSummary(this.activity.getString(R.string.on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		//如果关闭了后台通知
		}else{
			String model = this.activity.getString(R.string.dispatch_push_model);
			//轮询模式
			if(model.equals("http")){
				Intent intent = new Intent(this.activity, CheckNewService.class);
				this.activity.stopService(intent);
			}
			//推送模式
			if(model.equals("socket")){
				Intent intent = new Intent(this.activity, TuisongService.class);
				this.activity.stopService(intent);
			}
			this.preference.setSummary(this.activity.getString(R.string.off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep the new value after it has been saved.
		return true;
	}
}
