/*
 * Immutable record of a device's id, product id, pairing token and type, captured once at
 * construction.
 */
package com.tuya.smart.common;

public class PairingInfo {
    public final String devId;
    public final String productId;
    public final String token;
    public final int type;

    public PairingInfo(String deviceId, String productId, String ownerId, int type, String token) {
        this.devId = deviceId;
        this.productId = productId;
        this.type = type;
        this.token = token;
    }
}
