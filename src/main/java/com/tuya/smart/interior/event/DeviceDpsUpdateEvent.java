package com.tuya.smart.interior.event;

import unnamed.WifiDpsEventModel;

/**
 * A subscriber of the SDK's event bus that hears a device's data points as its Wi-Fi channel reports them.
 */
public interface DeviceDpsUpdateEvent {
    void onEvent(WifiDpsEventModel model);
}
