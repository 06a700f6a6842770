package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;

/**
 * The home SDK's plugin: makes the instance of one home.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);
}
