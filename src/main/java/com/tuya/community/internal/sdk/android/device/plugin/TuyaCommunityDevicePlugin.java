/*
 * Gives callers the device, data manager and request services through one plugin interface. The
 * first two come from the community classes' getInstance() calls. The request service is taken
 * from the home SDK, so requests made through it are served there.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

import unnamed.CommunityDataManager;
import unnamed.CommunityDevice;

public class TuyaCommunityDevicePlugin implements ITuyaCommunityDevicePlugin {
    @Override
    public ITuyaCommunityDevice getTuyaCommunityDeviceInstance() {
        return CommunityDevice.getInstance();
    }

    @Override
    public ITuyaCommunityDataManager getDataInstance() {
        return CommunityDataManager.getInstance();
    }

    @Override
    public ITuyaSmartRequest getRequestInstance() {
        // Forwards to TuyaHomeSdk rather than to a community class.
        return TuyaHomeSdk.getRequestInstance();
    }
}
