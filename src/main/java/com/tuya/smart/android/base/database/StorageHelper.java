/*
 * Reads and writes int, boolean and string values in the SDK application's private preferences
 * file, which is looked up again on each call. Writes use apply, so they reach disk in the
 * background while a read right after already sees the new value.
 */
package com.tuya.smart.android.base.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The SDK's saved values, kept across starts.
 */
public class StorageHelper {

    private static SharedPreferences preferences() {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_storage", Context.MODE_PRIVATE);
    }

    public static void setIntValue(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBooleanValue(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void setBooleanValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void setStringValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
