package com.tuya.smart.android.base.utils;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The SDK's key-value settings, kept in the app's shared preferences.
 */
public class PreferencesUtil {

    public static void set(String key, boolean value) {
        TuyaSdk.getApplication().getSharedPreferences("tuya_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }
}
