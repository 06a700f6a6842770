package com.tuya.smart.interior.event;

import unnamed.DeviceIdEvent;

/**
 * A subscriber of the SDK's event bus that hears when a device's information changed.
 */
public interface DevUpdateEvent {
    void onEventMainThread(DeviceIdEvent event);
}
