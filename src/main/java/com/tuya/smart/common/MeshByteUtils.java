package com.tuya.smart.common;

import java.nio.ByteBuffer;

/**
 * Byte helpers of the mesh messages.
 */
public class MeshByteUtils {

    public static byte[] toBytes32(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static String toHex(byte[] bytes, boolean withPrefix) {
        if (bytes == null) {
            return "";
        }
        String hex = FrameUtils.bytesToHex(bytes);
        return withPrefix ? "0x" + hex : hex;
    }

    /** A 12-bit value (a key index) as two bytes: its high four bits, then its low byte. */
    public static byte[] encode12Bit(int value) {
        return new byte[]{(byte) ((value >> 8) & 0x0F), (byte) (value & 0xFF)};
    }
}
