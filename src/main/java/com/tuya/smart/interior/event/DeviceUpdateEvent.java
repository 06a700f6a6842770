package com.tuya.smart.interior.event;

import unnamed.SubDeviceChangeEvent;

/**
 * A subscriber of the SDK's event bus that hears a sub-device join, leave or change a home, mesh or gateway.
 */
public interface DeviceUpdateEvent {
    void onEventMainThread(SubDeviceChangeEvent event);
}
