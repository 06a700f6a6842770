/*
 * Static getters and setters for boolean, string, long and int values in the SDK application's
 * private preferences, looked up again on each call. The setters are overloads of set chosen by
 * the value's static type, so set(key, 1) stores an int and set(key, 1L) stores a long. Reading a
 * value back through the other type's getter throws ClassCastException.
 */
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The app's own settings, kept in the SDK application's shared preferences.
 */
public class PreferencesUtil {
    private static final String NAME = "tuya_preferences";

    private static SharedPreferences preferences() {
        return TuyaSdk.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void set(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as null.
     */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    /**
     * A value stored with set(key, int) is not readable here; it must be read with getInt.
     */
    public static void set(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void set(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
