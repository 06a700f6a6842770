/* Stand-in for the BLE radio library's adapter helper (com.tuya.sdk.blelib): asks the platform's adapter. */
package com.tuya.sdk.blelib.utils;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
