package com.tuya.smart.android.ble.builder;

/** How a BLE device's connection is asked for. */
public class BleConnectBuilder {
    /** A connection asked for by the user (FORCE) or kept in the background (NORMAL). */
    public enum Level {
        NORMAL, FORCE
    }
}
