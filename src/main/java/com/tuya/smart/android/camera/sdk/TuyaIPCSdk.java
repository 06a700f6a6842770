package com.tuya.smart.android.camera.sdk;

import com.tuya.smart.android.camera.sdk.api.ITuyaIPCHomeProxy;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The camera SDK's entry: the home SDK it works with.
 */
public class TuyaIPCSdk {
    private static final ITuyaIPCHomeProxy HOME_PROXY = TuyaHomeSdk::getDataInstance;

    public static ITuyaIPCHomeProxy getHomeProxy() {
        return HOME_PROXY;
    }
}
