package com.tuya.smart.interior.event;

import unnamed.BLELinkEventModel;

/**
 * A subscriber of the SDK's event bus that hears when a device's BLE link comes or goes.
 */
public interface DeviceOnlineStatusEvent {
    void onEvent(BLELinkEventModel model);
}
