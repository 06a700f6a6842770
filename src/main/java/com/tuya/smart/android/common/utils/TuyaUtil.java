package com.tuya.smart.android.common.utils;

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
}
