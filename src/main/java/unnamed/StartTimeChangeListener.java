/*
 * Saves a new start time chosen from a list preference. The chosen string is shown as the summary
 * with the minutes text appended and stored under "starttime" in the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2370490.LocalSettingsActivity;
import cn.zhui.client2370490.R;

/**
 * 有消息时更新的起始时间的修改事件监听器
 */
public final class StartTimeChangeListener implements OnPreferenceChangeListener{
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
	public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference){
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
		this.preference.setSummary((String) value + this.activity.getString(R.string.minutes));
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
		//更新开始时间
		Editor editor = sharedPreferences.edit();
		// The string is stored unparsed, so picking "8" writes "8". EndTimeChangeListener writes
		// its value the same way under "endtime".
		editor.putString("starttime", (String) value);
		editor.commit();
		// Returning true lets the list keep the selection.
		return true;
	}
}
