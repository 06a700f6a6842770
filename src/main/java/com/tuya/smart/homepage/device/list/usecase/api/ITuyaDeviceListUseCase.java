/*
 * Exposes the data hub that HomepageModel reads cards and rooms from.
 */
package com.tuya.smart.homepage.device.list.usecase.api;

import com.tuya.smart.homepage.device.list.model.IUIDataHub;

/** The device list's data. */
public interface ITuyaDeviceListUseCase {
    IUIDataHub getDataHub();
}
