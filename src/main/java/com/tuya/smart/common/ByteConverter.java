package com.tuya.smart.common;

/**
 * Hex helpers of the mesh commands.
 */
public class ByteConverter {

    public static byte[] hexToBytes(String hex) {
        return FrameUtils.hexToBytes(hex);
    }

    public static String toHex(byte[] bytes, boolean withPrefix) {
        return MeshByteUtils.toHex(bytes, withPrefix);
    }

    /** A 16-bit value (a company id, an address) as two bytes, high byte first. */
    public static byte[] intToBytes(int value) {
        return FrameUtils.shortToBytes(value);
    }

    public static byte[] encode12Bit(int value) {
        return MeshByteUtils.encode12Bit(value);
    }
}
