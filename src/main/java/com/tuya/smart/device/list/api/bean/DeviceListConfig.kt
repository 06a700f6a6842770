/*
 * Bundles the device list's parts, each fixed once in the constructor. Only the minor data
 * provider may not be null.
 */
package com.tuya.smart.device.list.api.bean

import com.tuya.smart.device.list.api.IRelationManager
import com.tuya.smart.device.list.api.data.minor.IMinorDataRepositoryProvider
import com.tuya.smart.device.list.api.ui.DeviceListStateHandler
import com.tuya.smart.device.list.api.ui.IDeviceListStyleProvider
import com.tuya.smart.device.list.api.ui.IRefreshAction
import com.tuya.smart.device.list.api.ui.IRoomFilter

/** How the device list is made up: its parts, each given by the list's service. */
class DeviceListConfig(
    val deviceListStyleProvider: IDeviceListStyleProvider?,
    @get:JvmName("stateHolder") val deviceListStateHolder: DeviceListStateHandler?,
    val refreshAction: IRefreshAction?,
    val relationManager: IRelationManager?,
    val minorDataRepositoryProvider: IMinorDataRepositoryProvider,
    private val roomFilter: IRoomFilter?
) {
    fun getRoomFilter(): IRoomFilter? = roomFilter

    /**
     * The property's getter is renamed stateHolder on the JVM so that this explicit getter can
     * keep its own name without a signature clash. Both return the same value.
     */
    fun getDeviceListStateHolder(): DeviceListStateHandler? = deviceListStateHolder
}
