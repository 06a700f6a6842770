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
}
