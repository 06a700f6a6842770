package com.tuya.smart.android.common.utils;

/**
 * The SDK's Base64 codec: decodes text that may be broken into lines.
 */
public class Base64 {

    public byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    /** The bytes of Base64 text (lines allowed). */
    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    /** The Base64 text of the bytes, on one line. */
    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
