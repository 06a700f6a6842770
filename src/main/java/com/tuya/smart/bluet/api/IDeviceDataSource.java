package com.tuya.smart.bluet.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** The devices of one home (relation) as the device list has them now: {@code a()} the devices. */
public interface IDeviceDataSource {
    List<DeviceBean> a();

    long getRelationId();
}
