package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The devices of the user's homes that the SDK knows.
 */
public interface ITuyaHomeDataManager {
    /** The device, or null when the SDK doesn't know it. */
    DeviceBean getDeviceBean(String devId);
}
