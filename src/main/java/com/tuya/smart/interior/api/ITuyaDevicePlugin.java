package com.tuya.smart.interior.api;

import android.content.Context;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.common.DevListCacheManager;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;

public interface ITuyaDevicePlugin {
    ITuyaDeviceListManager getTuyaSmartDeviceInstance();

    ITuyaMqttChannel getMqttChannelInstance();

    /** The devices, groups and homes kept. */
    ITuyaHomeDataManager getDataInstance();

    /** The user has logged out: the device services stop. */
    IDevModel getDevModel(Context context, String devId);

    void onDestroy();

    /** The devices kept, by id. */
    ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager();

    /** The device list kept. */
    DevListCacheManager getDevListCacheManager();

    /** The device of this id, to send to and listen to. */
    com.tuya.smart.sdk.api.ITuyaDevice newDeviceInstance(String devId);

    /** The gateway of this id, to work with its sub-devices. */
    com.tuya.smart.sdk.api.ITuyaGateway newGatewayInstance(String devId);
}
