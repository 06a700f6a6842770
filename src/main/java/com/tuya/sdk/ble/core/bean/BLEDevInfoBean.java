/*
 * Keeps the byte arrays of a BLE v1 device's info answer and renders them: the two versions as
 * unsigned "major.minor" text, the auth key as UTF-8 text or hex, and the random as given.
 */
package com.tuya.sdk.ble.core.bean;

import com.tuya.smart.android.common.utils.HexUtil;

import java.nio.charset.StandardCharsets;

/** A BLE v1 device's info answer: its firmware and protocol versions, its random and its auth key. */
public class BLEDevInfoBean {
    private final byte[] deviceVersion;
    private final byte[] protocolVersion;
    private final byte[] random;
    private final byte[] authKey;

    public BLEDevInfoBean(byte[] deviceVersion, byte[] protocolVersion, byte[] random, byte[] authKey) {
        this.deviceVersion = deviceVersion;
        this.protocolVersion = protocolVersion;
        this.random = random;
        this.authKey = authKey;
    }

    /** "major.minor". */
    public String getDeviceVersionString() {
        // Masking with 0xff reads each byte unsigned, so {1, 0x80} gives "1.128", not "1.-128";
        // arrays shorter than two bytes throw.
        return (deviceVersion[0] & 0xff) + "." + (deviceVersion[1] & 0xff);
    }

    public String getProtocalVersionString() {
        return (protocolVersion[0] & 0xff) + "." + (protocolVersion[1] & 0xff);
    }

    public byte[] getRandom() {
        // Returns the held array itself, so a caller's writes change this bean's random.
        return random;
    }

    public String getAuthKeyString() {
        return new String(authKey, StandardCharsets.UTF_8);
    }

    public String getAuthKeyHexString() {
        return HexUtil.bytesToHexString(authKey);
    }
}
