package com.tuyasmart.stencil.event;

import unnamed.DeviceUpdateEventModel;

/** Hears on the SDK's event bus that the devices of the home have changed. */
public interface MyDeviceUpdateEvent {
    void onEventMainThread(DeviceUpdateEventModel model);
}
