package com.tuya.smart.common;

/**
 * Mesh node ids as the frames give them: a number as lower-case hex, two digits at least (as the
 * mesh notifiers format node addresses).
 */
public class HexStringFormatter {

    public static String format(int value) {
        return String.format("%02x", value);
    }
}
