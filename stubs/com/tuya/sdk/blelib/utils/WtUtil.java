/* Stand-in for the BLE radio library's text helper (com.tuya.sdk.blelib). */
package com.tuya.sdk.blelib.utils;

import java.util.Locale;

public final class WtUtil {
    private WtUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
