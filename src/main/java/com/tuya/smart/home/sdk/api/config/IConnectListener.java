package com.tuya.smart.home.sdk.api.config;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Told of a pairing run's progress: the devices bound to its token, each that comes online, and those refused.
 */
public interface IConnectListener {
    void onDeviceFind(List<DeviceBean> deviceBeans);

    void onDeviceOnline(DeviceBean deviceBean);

    void onFindErrorList(List<ConfigErrorRespBean> errorList);
}
