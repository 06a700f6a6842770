package com.tuyasmart.stencil.event;

import unnamed.LocationChangedEvent;

/**
 * A screen that hears, on the event bus, where the phone has been found.
 */
public interface LocationUpdateEvent {
    void onEvent(LocationChangedEvent event);
}
