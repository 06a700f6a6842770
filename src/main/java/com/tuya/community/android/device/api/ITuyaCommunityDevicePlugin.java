package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * The device module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityDevicePlugin {
    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();

    ITuyaCommunityDataManager getDataInstance();

    ITuyaSmartRequest getRequestInstance();
}
