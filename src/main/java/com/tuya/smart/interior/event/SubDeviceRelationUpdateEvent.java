package com.tuya.smart.interior.event;

import unnamed.SubDeviceRelationEvent;

/**
 * A subscriber of the SDK's event bus that hears a sub-device's relation to its mesh or gateway change.
 */
public interface SubDeviceRelationUpdateEvent {
    void onEventMainThread(SubDeviceRelationEvent event);
}
