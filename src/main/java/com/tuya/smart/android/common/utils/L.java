package com.tuya.smart.android.common.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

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

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    /** Whether debug logs are written. */
    public static boolean getLogStatus() {
        return debug;
    }

    /** The MQTT connection's log, written as a debug log. */
    public static void mqtt(String tag, String msg) {
        d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }

    /** A log meant for the cloud's log service, which this build has none of: it is written here. */
    public static void logServer(String tag, JSONObject log) {
        Log.i(tag, String.valueOf(log));
    }
}
