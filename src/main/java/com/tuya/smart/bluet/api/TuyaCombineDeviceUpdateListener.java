package com.tuya.smart.bluet.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** Told of the devices of the home in use: the whole list, one device updated, one removed. */
public interface TuyaCombineDeviceUpdateListener {
    void onDeviceListUpdated(long gid, List<DeviceBean> deviceBeans);

    void onDeviceUpdated(DeviceBean deviceBean);

    void onDeviceRemoved(String devId);
}
