/*
 * Implements IUIUpdater by passing each update request, with its needUpdateDeviceUI flag, to
 * DeviceUiDataContainer.notifyUpdate.
 */
package com.tuya.smart.device.list.initializer

import com.tuya.smart.device.list.data.IUIUpdater
import unnamed.DeviceUiDataContainer

/**
 * ui更新者
 *
 */
internal class UiUpdater:IUIUpdater {
    override fun updateUI(needUpdateDeviceUI: Boolean) = DeviceUiDataContainer.notifyUpdate(needUpdateDeviceUI)
}
