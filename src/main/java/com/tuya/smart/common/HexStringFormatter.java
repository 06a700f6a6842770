package com.tuya.smart.common;

/**
 * Mesh node ids as the frames give them: a number as lower-case hex, two digits at least (as the
 * mesh notifiers format node addresses).
 */
public class HexStringFormatter {

    public static String format(int value) {
        return String.format("%02x", value);
    }

    /** A node id as the cloud keeps it. */
    public static String convert(int value) {
        return format(value);
    }

    /** The number a node id stands for. */
    public static int convert(String nodeId) {
        return Integer.parseInt(nodeId, 16);
    }

    /** Bytes (a product key) as lower-case hex, two digits each. */
    public static String convert(byte[] bytes) {
        return FrameUtils.bytesToHex(bytes);
    }
}
