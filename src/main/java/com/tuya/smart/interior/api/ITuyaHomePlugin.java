package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;

/**
 * The SDK's home module: one home by its id.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);
}
