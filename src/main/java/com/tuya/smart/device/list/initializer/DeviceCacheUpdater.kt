/*
 * Implements ICacheUpdater by sending each cache update request straight to
 * DeviceUiDataContainer.refreshCache().
 */
package com.tuya.smart.device.list.initializer

import com.tuya.smart.device.list.data.ICacheUpdater
import unnamed.DeviceUiDataContainer

/**
 * 数据缓存更新者
 */
internal class DeviceCacheUpdater : ICacheUpdater {

    override fun updateCache() {
        DeviceUiDataContainer.refreshCache()
    }

}
