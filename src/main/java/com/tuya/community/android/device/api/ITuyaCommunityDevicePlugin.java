package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * The device module's entry, registered under this interface.
 */
public interface ITuyaCommunityDevicePlugin {
    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();

    ITuyaCommunityDataManager getDataInstance();

    ITuyaSmartRequest getRequestInstance();
}
