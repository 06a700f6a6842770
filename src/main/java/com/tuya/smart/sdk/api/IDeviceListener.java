package com.tuya.smart.sdk.api;

import java.util.Map;

/** Told of what a device reports, its data points by code. */
public interface IDeviceListener {
    void onDpUpdate(String devId, Map<String, Object> dpCodeMap);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
