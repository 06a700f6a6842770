package com.tuya.smart.common;

/**
 * The BLE connection run of the AP pairing, which its result callbacks are made for.
 */
public class ConnectController {
    /** The run's settings: the device's hotspot, the network to hand it and the listener. */
    public final ApConnectConfig config;

    public ConnectController(ApConnectConfig config) {
        this.config = config;
    }

    /** Set once the connection run has ended; its timeout task then stops the timer. */
    public volatile boolean finished;
    /** The timer the run's timeout task ({@link ConnectTimeoutTask}) is scheduled on. */
    public final java.util.Timer timer = new java.util.Timer("ble_connect_timeout", true);
    /** The handler of the run's steps: message 1 is its timeout. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
}
