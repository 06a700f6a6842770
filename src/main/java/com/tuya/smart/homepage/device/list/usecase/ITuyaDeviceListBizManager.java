/*
 * Hands out the device list's two use cases; HomepageModel takes its data hub, role, admin flag
 * and home id from them.
 */
package com.tuya.smart.homepage.device.list.usecase;

import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase;

/** The device list's use cases. */
public interface ITuyaDeviceListBizManager {
    ITuyaDeviceListUseCase getDeviceListUseCase();

    ITuyaFamilyUseCase getFamilyUseCase();
}
