package com.tuya.smart.common;

/** Bytes as hex and back, under the name the package's BLE and mesh files give it (the frames' helpers of {@link FrameUtils}). */
public class HexUtil {
    private static final String DIGITS = "0123456789abcdef";

    /** The bytes as a bracketed list of 0x-prefixed values, e.g. [0x01, 0xff]; "null" for null. */
    public static String bytesToHexLiteral(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append("0x").append(DIGITS.charAt((bytes[i] >> 4) & 0xF)).append(DIGITS.charAt(bytes[i] & 0xF));
        }
        return builder.append(']').toString();
    }

    public static byte[] hexToBytes(String hex) {
        return FrameUtils.hexToBytes(hex);
    }

    public static String bytesToHexString(byte[] bytes) {
        return FrameUtils.bytesToHex(bytes);
    }
}
