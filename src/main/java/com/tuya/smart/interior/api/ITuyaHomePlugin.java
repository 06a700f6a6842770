package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;

/**
 * The home SDK's plugin as other parts look it up: a home by its id.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);
}
