package com.tuya.sdk.ble.core.connect.bean;

/** The cloud's server certificate for a BLE device's double authentication: its public key and CA signature, as hex. */
public class SecurityServerCert {
    public String publicKey;
    public String caSignature;

    public String getPublicKey() {
        return publicKey;
    }

    public String getCaSignature() {
        return caSignature;
    }
}
