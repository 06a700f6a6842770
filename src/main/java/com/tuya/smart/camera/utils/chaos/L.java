/*
 * Forwards each log call to the SDK's log utility at the same level. Only the three-argument error
 * call adds anything: it appends the throwable's stack trace to the message after a newline.
 */
package com.tuya.smart.camera.utils.chaos;

/** The camera code's log: the SDK's log. */
public final class L {
    private L() {
    }

    public static void d(String tag, String message) {
        com.tuya.smart.android.common.utils.L.d(tag, message);
    }

    public static void i(String tag, String message) {
        com.tuya.smart.android.common.utils.L.i(tag, message);
    }

    public static void e(String tag, String message) {
        com.tuya.smart.android.common.utils.L.e(tag, message);
    }

    /**
     * Android's Log turns the trace into text, and it goes out as part of the one message string.
     */
    public static void e(String tag, String message, Throwable throwable) {
        com.tuya.smart.android.common.utils.L.e(tag, message + "\n" + android.util.Log.getStackTraceString(throwable));
    }

    public static void v(String tag, String message) {
        com.tuya.smart.android.common.utils.L.v(tag, message);
    }

    public static void w(String tag, String message) {
        com.tuya.smart.android.common.utils.L.w(tag, message);
    }
}
