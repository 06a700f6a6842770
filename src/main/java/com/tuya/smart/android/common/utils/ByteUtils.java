package com.tuya.smart.android.common.utils;

/**
 * Byte helpers of the MQTT and LAN frames: four bytes as a big-endian int and back, bytes as hex, arrays joined.
 */
public class ByteUtils {
    public static int bytesToInt2(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    public static byte[] intToBytes2(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static String bytesToHexString(byte[] bytes, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return text.toString();
    }

    /** The arrays one after another in one array. */
    public static byte[] contact(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] joined = new byte[length];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, joined, position, array.length);
            position += array.length;
        }
        return joined;
    }
}
