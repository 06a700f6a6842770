package com.tuya.smart.common;

/**
 * The checksums of the BLE firmware upgrade: a CRC-16 of a whole file or packet, and the frames' CRC-32
 * ({@link FrameUtils#crc32}).
 */
public class Crc16Util {

    /** CRC-16 with polynomial 0x8005 taken reflected (0xA001), starting from 0xFFFF. */
    public static int crc16(byte[] data) {
        return crc16(data, data.length);
    }

    public static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length && i < data.length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }

    public static int crc32(byte[] data) {
        return FrameUtils.crc32(data);
    }
}
