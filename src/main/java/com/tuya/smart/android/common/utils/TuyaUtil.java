package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Version checks of the device protocol.
 */
public class TuyaUtil {
    /** Whether a protocol version such as "2.2" is at least the one given; text that is no version is not. */
    public static boolean checkPvVersion(String pv, float minVersion) {
        try {
            return Float.parseFloat(pv) >= minVersion;
        } catch (Exception e) {
            return false;
        }
    }

    /** The app's string of that resource name, or the given text where the app has none. */
    public static String getString(Context context, String name, String defaultText) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? defaultText : context.getString(id);
    }

    /** The app's name as the launcher shows it. */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's drawable of that resource name, or the given one where the app has none. */
    public static int getDrawableResId(Context context, String name, int defaultId) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? defaultId : id;
    }

    /** The time (milliseconds) in the pattern given, in the phone's time zone; null for a pattern that is no pattern. */
    public static String formatDate(long time, String pattern) {
        try {
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Whether a device's gateway (LAN protocol) version is at least {@code minVersion}; an unreadable one is not. */
    public static boolean checkHgwVersion(String version, float minVersion) {
        return checkPvVersion(version, minVersion);
    }

    /** Whether a gateway's protocol version is exactly the one given (as text). */
    public static boolean isHgwVersionEquals(String version, String expected) {
        return TextUtils.equals(version, expected);
    }
}
