package com.tuya.smart.community.house.security.event;

import unnamed.SecurityDataChangedEvent;
import unnamed.StringHolder;

public interface IEditDefenceZoneEvent {

    /**
     * Receives each defence zone edit event as a StringHolder.
     */
    void onEvent(StringHolder event);

    /** The change notice under the type the mode settings screen takes it by; the zone screens take the StringHolder. */
    default void onEvent(SecurityDataChangedEvent event) {
    }
}
