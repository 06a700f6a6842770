package com.tuya.smart.interior.event;

import unnamed.DeviceStatusEvent;

/**
 * A subscriber of the SDK's event bus that hears the data points a device reported (from the cloud or locally).
 */
public interface DpUpdateEvent {
    void onEventMainThread(DeviceStatusEvent event);
}
