/*
 * Converts colon-separated MAC strings into a compact lowercase form or into a byte array in
 * reversed order.
 */
package com.tuya.smart.common;

public class MacAddressFormatter {

    /**
     * For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
     */
    public static String normalizeMac(String mac) {
        return mac.replace(":", "").toLowerCase();
    }

    public static byte[] macToBytes(String mac) {
        TuyaCommonUtils.logDebug("getMacBytes", mac);
        String[] parts = mac.split(":");
        byte[] address = new byte[parts.length];
        for (int i = 0; i < address.length; i++) {
            address[i] = (byte) (Integer.parseInt(parts[i], 16) & 0xFF);
        }
        // Reverses the bytes in place. For example, "AA:BB:CC" parses to AA BB CC and is returned
        // as CC BB AA.
        TuyaCommonUtils.reverseRange(address, 0, address.length - 1);
        String macLog = TuyaCommonUtils.bytesToHexJoined(address,
                ":");
        TuyaCommonUtils.logDebug("getMacBytes", macLog);
        return address;
    }

    /** The name the BLE notify subscription calls {@link #macToBytes}. */
    public static byte[] toBytes(String mac) {
        return macToBytes(mac);
    }
}
