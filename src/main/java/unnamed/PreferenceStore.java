/*
 * Wraps one private SharedPreferences file named "preference_store", opened from the application
 * context on every call, in static methods. Writes use apply, so later reads see them at once
 * while the disk write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved flags and texts (red dots, cached config, switches), kept across starts.
 */
public class PreferenceStore {

    private static SharedPreferences preferences() {
        return AppContextProvider.getAppContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives null; a key saved as a boolean makes SharedPreferences throw
        // ClassCastException here.
        return preferences().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /** Forgets everything saved here. */
    public static void clear() {
        // Removes only this file's keys, and other preference files stay as they are.
        preferences().edit().clear().apply();
    }
}
