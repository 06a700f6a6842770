package com.tuya.sdk.os;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

/** The SDK's device entry under the OS kit's name: a device to control, the home SDK's. */
public final class TuyaOSDevice {
    private TuyaOSDevice() {
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return TuyaHomeSdk.newDeviceInstance(devId);
    }
}
