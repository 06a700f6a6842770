package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.interior.home.ITuyaHomeDataLocalCache;

/**
 * The SDK's home module: one home by its id, the user's homes, which home holds what, and the homes' local cache.
 */
public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);

    ITuyaHomeManager getHomeManagerInstance();

    IHomeCacheManager getRelationInstance();

    ITuyaHomeDataLocalCache getCacheInstance();

    /** The homes' and their devices' data (the SDK's data manager). */
    default com.tuya.smart.home.sdk.api.ITuyaHomeDataManager getDataInstance() {
        return com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance();
    }
}
