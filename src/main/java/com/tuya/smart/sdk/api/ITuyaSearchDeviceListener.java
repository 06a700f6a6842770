package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.enums.DeviceActiveEnum;

/** Told of each gateway that the local search finds, with its pairing state. */
public interface ITuyaSearchDeviceListener {
    void onDeviceFind(String gwId, DeviceActiveEnum active);
}
