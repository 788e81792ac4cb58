/*
 * Applies a new polling interval. The chosen value is mapped to its display label for the summary
 * and saved under "interval". When the dispatch_push_model resource is "http", CheckNewService is
 * then stopped and started again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2370490.CheckNewService;
import cn.zhui.client2370490.LocalSettingsActivity;
import cn.zhui.client2370490.R;

/**
 * 请求间隔的修改事件监听器
 */
public final class IntervalChangeListener implements OnPreferenceChangeListener{
	/**
	 * 对应的配置窗体
	 */
	private LocalSettingsActivity activity;
	/**
	 * 对应的时间列表配置项
	 */
	private ListPreference preference;
	/**
	 * 构造器
	 * @param activity 对应的配置窗体
	 * @param preference 对应的配置项
	 */
	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference){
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
		//更新配置项的显示内容
		int index = 0;
		// A linear search over the first three entries of intervalValues, where the matching index
		// picks the label from intervalEntries. For example, if the value equals
		// intervalValues[1], the loop stops at 1 and the summary becomes intervalEntries[1].
		while(index < 3 && !this.activity.intervalValues[index].equals(value)){
			++ index;
		}
		this.preference.setSummary(this.activity.intervalEntries[index]);
		//更新每间隔轮询时间
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("interval", (String) value);
		editor.commit();
		//如果配置成按时间轮询模式
		String model = this.activity.getString(R.string.dispatch_push_model);
		if(model.equals("http")){
			//停止服务
			Intent stopIntent = new Intent(this.activity, CheckNewService.class);
			// Stopping before starting means the service is created anew after the new interval
			// has been saved.
			this.activity.stopService(stopIntent);
			//重新开启服务
			Intent startIntent = new Intent(this.activity, CheckNewService.class);
			this.activity.startService(startIntent);
		}
		return true;
	}
}
