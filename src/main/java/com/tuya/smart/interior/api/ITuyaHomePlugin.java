package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;

/**
 * The SDK's home module: one home by its id, and the user's homes.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);

    ITuyaHomeManager getHomeManagerInstance();
}
