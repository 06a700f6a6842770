/*
 * Wraps one private SharedPreferences file per mini-app, named uni_storage_ followed by the app
 * id, as string key-value storage. getInstance builds a new wrapper on every call. Wrappers for
 * the same app id open the same file, so they see each other's writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.android.universal.base.UniContext;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A mini-app's own key-value storage, kept on the phone (one preferences file per app). */
public class UniStorageProvider {
    private final SharedPreferences preferences;

    private UniStorageProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static UniStorageProvider getInstance(UniContext api) {
        return new UniStorageProvider(api.getContext()
                .getSharedPreferences("uni_storage_" + api.getAppId(), Context.MODE_PRIVATE));
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void set(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /** The UTF-8 bytes of all the values kept. */
    public long getTotalSize() {
        // Only String values count, and keys do not: "héllo" adds 6 bytes, since é takes 2 in
        // UTF-8.
        long size = 0;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                size += ((String) entry.getValue()).getBytes(StandardCharsets.UTF_8).length;
            }
        }
        return size;
    }
}
