/* Stands in for the BLE mesh radio's session connector (the radio stack is not in the tree): no device answers here,
   so a connect brings nothing back. */
package com.tuya.smart.common;

public class BleSessionConnector {
    public final String mac;
    public final byte[] sessionKey;
    public final SessionConnectCallback callback;

    public BleSessionConnector(String mac, byte[] sessionKey, SessionConnectCallback callback) {
        this.mac = mac;
        this.sessionKey = sessionKey;
        this.callback = callback;
    }

    public void connect() {
    }
}
