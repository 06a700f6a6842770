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
}
