package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * Gives the device services.
 */
public interface ITuyaCommunityDevicePlugin {
    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();
    ITuyaCommunityDataManager getDataInstance();
    ITuyaSmartRequest getRequestInstance();
}
