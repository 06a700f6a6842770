/*
 * Supplies the home device list base service with its list style container and its more-action
 * container, each returned by an overriding getter straight from a private field. Neither getter
 * creates or copies a container.
 */
package com.tuya.smart.homepage.device.list;

import com.tuya.smart.homepage.device.list.base.AbsHomeDeviceListContainerService;
import com.tuya.smart.homepage.device.list.base.base.IDeviceListStyleContainer;
import com.tuya.smart.homepage.device.list.base.base.IDeviceMoreContainer;

public class TuyaDeviceListContainerService extends AbsHomeDeviceListContainerService {

    private IDeviceListStyleContainer styleContainer;
    private IDeviceMoreContainer moreContainer;

    @Override
    public IDeviceListStyleContainer getStyleContainer() {
        return styleContainer;
    }

    @Override
    public IDeviceMoreContainer getMoreContainer() {
        return moreContainer;
    }
}
