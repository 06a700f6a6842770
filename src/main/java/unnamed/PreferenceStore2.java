/*
 * Wraps one SharedPreferences file, opened by name in private mode, with typed string and long
 * reads and writes. Each write goes through apply, so a read right after it sees the new value
 * while the disk write finishes in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** One named store of saved settings, e.g. "communityRoomInfo". */
public class PreferenceStore2 {
    private final SharedPreferences preferences;

    public PreferenceStore2(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A key stored under another type, such as a string, makes getLong throw ClassCastException
     * instead of returning the default.
     */
    public long getLongValue(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLongValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
