package com.tuya.smart.android.common.utils;

/**
 * The SDK's Base64 codec: decodes text that may be broken into lines.
 */
public class Base64 {

    public byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
