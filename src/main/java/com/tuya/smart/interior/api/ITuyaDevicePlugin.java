package com.tuya.smart.interior.api;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;

public interface ITuyaDevicePlugin {
    ITuyaDeviceListManager getTuyaSmartDeviceInstance();

    ITuyaMqttChannel getMqttChannelInstance();

    /** The user has logged out: the device services stop. */
    void onDestroy();
}
