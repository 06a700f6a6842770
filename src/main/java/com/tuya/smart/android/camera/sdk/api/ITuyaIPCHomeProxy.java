package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;

/**
 * The home SDK as the camera SDK reaches it: the home's devices.
 */
public interface ITuyaIPCHomeProxy {
    ITuyaHomeDataManager getDataInstance();
}
