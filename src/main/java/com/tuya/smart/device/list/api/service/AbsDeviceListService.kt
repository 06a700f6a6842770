/*
 * Abstract service a subclass fills in: it supplies the list's config and takes a lifecycle-bound
 * data-ready callback, the list's adapter (or null) and apply listeners.
 */
package com.tuya.smart.device.list.api.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.device.list.DeviceListAdapter
import com.tuya.smart.device.list.OnDataReady
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.ui.IDeviceDataApplyListener
import unnamed.BaseService

/** The device list: how it is made up, and the list that shows it. */
abstract class AbsDeviceListService : BaseService() {
    abstract fun getDeviceListConfig(): DeviceListConfig

    /**
     * Each read calls getDeviceListConfig again, so nothing is cached here.
     */
    val config: DeviceListConfig
        get() = getDeviceListConfig()

    abstract fun registerDataReady(context: Context, lifecycleOwner: LifecycleOwner, onDataReady: OnDataReady)

    abstract fun setDeviceListAdapter(adapter: DeviceListAdapter?)

    abstract fun addDataApplyListener(listener: IDeviceDataApplyListener)
}
