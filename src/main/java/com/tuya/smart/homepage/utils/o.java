package com.tuya.smart.homepage.utils;

import android.os.SystemClock;

/** When the resident last tapped a device card, the start of opening its panel. */
public final class o {
    private static volatile long clickTime;

    private o() {
    }

    public static void b() {
        clickTime = SystemClock.elapsedRealtime();
    }
}
