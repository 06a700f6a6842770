package com.tuya.smart.common;

/** Bytes as hex and back, under the name the package's BLE and mesh files give it (the frames' helpers of {@link FrameUtils}). */
public class HexUtil {
    /** The bytes as the BLE logs show them: {@link TuyaCommonUtils#bytesToHexLiteral}. */
    public static String bytesToHexLiteral(byte[] bytes) {
        return TuyaCommonUtils.bytesToHexLiteral(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        return FrameUtils.hexToBytes(hex);
    }

    public static String bytesToHexString(byte[] bytes) {
        return FrameUtils.bytesToHex(bytes);
    }
}
