/* Stand-in for the BLE radio library's log switch (com.tuya.sdk.blelib): there is no radio to log. */
package com.tuya.sdk.blelib.utils;

public final class BluetoothLog {
    public static int logLevel;

    private BluetoothLog() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
