package com.tuya.smart.android.common.utils;

import com.tuya.smart.common.FrameUtils;

/**
 * The CRC-32 of the MQTT frames: the same one the device frames use (FrameUtils).
 */
public class CRC32Utils {
    public static int crc32(byte[] buffer) {
        return FrameUtils.crc32(buffer);
    }
}
