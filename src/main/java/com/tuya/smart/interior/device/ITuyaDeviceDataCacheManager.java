package com.tuya.smart.interior.device;

import com.tuya.smart.sdk.bean.DeviceBean;

/** The devices the SDK keeps, by id. */
public interface ITuyaDeviceDataCacheManager {
    DeviceBean getDev(String devId);
}
