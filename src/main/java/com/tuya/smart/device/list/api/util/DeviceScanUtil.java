package com.tuya.smart.device.list.api.util;

import android.content.Context;

import com.tuya.smart.utils.BleUtils;

/** Whether the phone can scan for devices nearby. */
public final class DeviceScanUtil {

    private DeviceScanUtil() {
    }

    /** A scan for devices needs the phone's Bluetooth on. */
    public static boolean isScanReady(Context context) {
        return BleUtils.isBluetoothEnabled(context);
    }
}
