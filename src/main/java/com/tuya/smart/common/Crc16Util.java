package com.tuya.smart.common;

/**
 * The checksums of the BLE firmware upgrade: a CRC-16 of a whole file or packet, and the frames' CRC-32
 * ({@link FrameUtils#crc32}).
 */
public class Crc16Util {

    /** {@link TuyaCommonUtils#crc16}'s CRC-16 (polynomial 0x8005 taken reflected, from 0xFFFF) as a number. */
    public static int crc16(byte[] data) {
        return TuyaCommonUtils.bytesToUint(TuyaCommonUtils.crc16(data));
    }

    /** The CRC-16 of the first length bytes. */
    public static int crc16(byte[] data, int length) {
        return crc16(FrameUtils.subArray(data, 0, length));
    }

    public static int crc32(byte[] data) {
        return FrameUtils.crc32(data);
    }
}
