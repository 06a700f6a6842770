package com.tuya.smart.homepage.device.list.base;

import com.tuya.smart.homepage.device.list.base.base.IDeviceListStyleContainer;
import com.tuya.smart.homepage.device.list.base.base.IDeviceMoreContainer;

import unnamed.BaseService;

/** The device home's list service: the containers that set the list's style and its "more" entries. */
public abstract class AbsHomeDeviceListContainerService extends BaseService {

    public abstract IDeviceListStyleContainer getStyleContainer();

    public abstract IDeviceMoreContainer getMoreContainer();
}
