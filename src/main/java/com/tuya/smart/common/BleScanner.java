package com.tuya.smart.common;

import android.content.Context;

/** The SDK's scanner of BLE mesh devices, made on the application's context. */
public class BleScanner {

    public BleScanner(Context context) {
    }
}
