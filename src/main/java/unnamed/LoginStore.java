package unnamed;

import android.content.SharedPreferences;

/** The "login" preferences: login string, notice and splash state. */
public final class LoginStore {
	private final SharedPreferences prefs;

	public LoginStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String get(String key) {
		return prefs.getString(key, "");
	}

	/** The value, or the default when none is kept. */
	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void setString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
