/*
 * Builds the local settings screen from R.xml.local_settings and wires five preferences. Each gets
 * a change listener built with the activity and that preference. Each also gets a first summary
 * taken from its stored value: on or off for the two checkboxes, the chosen entry's label for the
 * interval, and the value followed by the minutes text for the start and end times.
 */
package cn.zhui.client2370490;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/** Local settings: background notification, its check interval, vibration and quiet hours. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any findPreference call. The keys used below must match those in
		// the XML, or the lookups return null.
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		CheckBoxPreference bg = (CheckBoxPreference) findPreference("bgnotification");
		bg.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, bg));
		bg.setSummary(bg.isChecked() ? R.string.on : R.string.off);
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		// getEntry gives the displayed label that matches the stored value, not the value itself.
		interval.setSummary(interval.getEntry());
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		// Example: a stored value of 30 shows as 30 followed by the localized minutes text.
		start.setSummary(start.getValue() + getString(R.string.minutes));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		end.setSummary(end.getValue() + getString(R.string.minutes));
	}
}
