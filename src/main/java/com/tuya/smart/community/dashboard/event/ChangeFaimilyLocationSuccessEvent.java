package com.tuya.smart.community.dashboard.event;

import unnamed.LocationUpdateEvent;

/** Hears on the event bus that the home's location was changed. */
public interface ChangeFaimilyLocationSuccessEvent {
    void onEventMainThread(LocationUpdateEvent event);
}
