package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;

/**
 * The home SDK's plugin: gives the home of an id.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);
}
