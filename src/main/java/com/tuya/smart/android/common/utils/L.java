package com.tuya.smart.android.common.utils;

import android.util.Log;

/**
 * The SDK's log: each level writes to android.util.Log under the given tag.
 */
public class L {
    private static boolean debug = true;

    /** Debug logs are written only while the switch is on. */
    public static void setLogSwitcher(boolean on) {
        debug = on;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
