package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Tells whether a device is on line: locally, through the cloud, or by one way of reaching it.
 */
public interface ITuyaDeviceOperate {
    Boolean getIsLocalOnline(DeviceBean deviceBean, Boolean isCloudOnline);

    boolean getIsOnline(DeviceBean deviceBean, CommunicationEnum communicationEnum);

    boolean isTuyaMeshCloudOnline(DeviceBean deviceBean);

    boolean getIsOnline(DeviceBean deviceBean, Boolean isCloudOnline);
}
