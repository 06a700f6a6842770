package com.tuya.sdk.ble.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The BLE core's small store kept on the device: a value per device uuid (cleared when a pairing step times out)
 * and the time a device was last connected (under "uuid_time").
 */
public enum DataKV {
    INSTANCE;

    private SharedPreferences preferences() {
        return TuyaSdk.getApplication().getSharedPreferences("ble_data_kv", Context.MODE_PRIVATE);
    }

    public void saveV(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void saveUpdateTime(String key, long time) {
        preferences().edit().putLong(key, time).apply();
    }
}
