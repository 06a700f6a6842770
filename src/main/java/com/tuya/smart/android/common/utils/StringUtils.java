package com.tuya.smart.android.common.utils;

/**
 * String helpers of the SDK's common utils.
 */
public class StringUtils {

    /**
     * The part of str from start up to end, each held within the string's bounds; null for a null string, empty
     * where start is past end.
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        int from = Math.max(0, Math.min(start, str.length()));
        int to = Math.max(0, Math.min(end, str.length()));
        return from > to ? "" : str.substring(from, to);
    }
}
