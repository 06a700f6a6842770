package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The homes and devices of the user that the SDK knows.
 */
public interface ITuyaHomeDataManager {
    /** The device, or null when the SDK doesn't know it. */
    DeviceBean getDeviceBean(String devId);

    /** The home, or null when the SDK doesn't know it. */
    HomeBean getHomeBean(long homeId);
}
