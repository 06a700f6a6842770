package com.tuya.smart.homepage.utils;

import android.os.SystemClock;

/** When the resident last tapped a device card, the start of opening its panel. */
public final class DeviceDetailStat {
    private static volatile long clickTime;

    private DeviceDetailStat() {
    }

    public static void record() {
        clickTime = SystemClock.elapsedRealtime();
    }
}
