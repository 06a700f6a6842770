package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * The device module of the community SDK.
 */
public interface ITuyaCommunityDevicePlugin {
    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();

    ITuyaCommunityDataManager getDataInstance();

    ITuyaSmartRequest getRequestInstance();
}
