/*
 * Stand-in for the native BLE frame library (libBLEJni): only the OTA packet checksum that the
 * firmware upgrade's packets carry, computed in Java as the project's CRC-16 (Crc16Util). The
 * library's frame builders and parsers are not stood in: no BLE device answers here.
 */
package com.tuya.ble.jni;

import com.tuya.smart.common.Crc16Util;

public class BLEJniLib {
    /** The checksum of the first length bytes of one OTA packet. */
    public static int crc4otaPackage(byte[] data, int length) {
        return Crc16Util.crc16(data, length);
    }
}
