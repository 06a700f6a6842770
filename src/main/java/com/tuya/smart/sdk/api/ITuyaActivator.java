package com.tuya.smart.sdk.api;

/** A device pairing: started, stopped, and let go. */
public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
