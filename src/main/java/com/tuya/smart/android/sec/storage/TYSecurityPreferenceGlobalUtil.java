package com.tuya.smart.android.sec.storage;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The SDK's app-wide saved values, kept across starts.
 */
public class TYSecurityPreferenceGlobalUtil {

    public static void set(String key, String value) {
        TuyaSdk.getApplication().getSharedPreferences("tuya_security_global", Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    /** The value saved under the key, or "" when there is none. */
    public static String getString(String key) {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_security_global", Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void set(String key, int value) {
        TuyaSdk.getApplication().getSharedPreferences("tuya_security_global", Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    /** The number saved under the key, or 0 when there is none. */
    public static int getInt(String key) {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_security_global", Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    /** The flag saved under the key, false when there is none. */
    public static boolean getBoolean(String key) {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_security_global", Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }
}
