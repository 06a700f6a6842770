/*
 * Listener handed one DeviceListHolder per event.
 */
package com.tuya.smart.community.house.security.event;

import unnamed.DeviceListHolder;

/**
 * 功能描述：选中布撤防的传感器id列表、界面ui配置
 */
public interface ISelectSecurityDeviceListEvent {

    void onEvent(DeviceListHolder event);
}
