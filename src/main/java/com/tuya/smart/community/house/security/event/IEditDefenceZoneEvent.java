package com.tuya.smart.community.house.security.event;

import unnamed.StringHolder;

public interface IEditDefenceZoneEvent {

    /**
     * Receives each defence zone edit event as a StringHolder.
     */
    void onEvent(StringHolder event);
}
