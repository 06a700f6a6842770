package com.tuya.smart.interior.home;

import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.ProductBean;

/** The homes' local cache: a device joins its home's cached detail. */
public interface ITuyaHomeDataLocalCache {
    void saveHomeDevToLocalCache(long homeId, DeviceRespBean deviceRespBean, ProductBean productBean);
}
