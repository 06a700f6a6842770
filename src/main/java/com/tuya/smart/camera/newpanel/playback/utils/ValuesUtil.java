/*
 * Converts a loosely typed Object into a String, int or boolean, falling back to the caller's
 * default when the value is null or of a type the overload does not handle.
 */
package com.tuya.smart.camera.newpanel.playback.utils;

public class ValuesUtil {

    public static String getValue(Object value, String defaultValue) {
        String result = defaultValue;
        if (value != null) {
            if (value instanceof String) {
                result = (String) value;
            }
        }
        return result;
    }


    public static int getValue(Object value, int defaultValue) {
        int result = defaultValue;
        if (value != null) {
            if (value instanceof String) {
                // A string that is not a valid integer makes parseInt throw NumberFormatException
                // instead of returning the default.
                result = Integer.parseInt((String) value);
            } else if (value instanceof Integer) {
                result = (int) value;
            }
        }
        return result;
    }


    public static boolean getValue(Object value, boolean defaultValue) {
        boolean result = defaultValue;
        if (value != null) {
            if (value instanceof String) {
                // Any string other than "true", in any letter case, gives false rather than the
                // default.
                result = Boolean.parseBoolean((String) value);
            } else if (value instanceof Boolean) {
                result = (boolean) value;
            }
        }
        return result;
    }


}
