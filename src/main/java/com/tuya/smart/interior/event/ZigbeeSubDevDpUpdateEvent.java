package com.tuya.smart.interior.event;

import unnamed.ZigbeeSubDevDpEvent;

/**
 * A subscriber of the SDK's event bus that hears the data points a gateway reported for one of its sub-devices.
 */
public interface ZigbeeSubDevDpUpdateEvent {
    void onEventMainThread(ZigbeeSubDevDpEvent event);
}
