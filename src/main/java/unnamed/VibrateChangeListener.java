/*
 * Saves the vibrate checkbox. The summary switches between the on and off strings, and the new
 * value is stored under "vibrate" in the same shared preferences file used by the other settings
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2370490.LocalSettingsActivity;
import cn.zhui.client2370490.R;

/**
 * 震动设置的修改事件监听器
 */
public final class VibrateChangeListener implements OnPreferenceChangeListener{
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
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){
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
		// The value is cast to Boolean, which is what a CheckBoxPreference delivers. For example,
		// unchecking gives false, so the summary shows the off text and "vibrate" is saved as
		// false.
		this.preference.setSummary((Boolean) value ? this.activity.getString(R.string.on) : this.activity.getString(R.string.off));
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.zhui.client2370490_preferences", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putBoolean("vibrate", (Boolean) value);
		editor.commit();
		// Returning true lets the checkbox take the new state.
		return true;
	}
}
