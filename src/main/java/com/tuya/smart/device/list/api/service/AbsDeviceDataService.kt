/*
 * Abstract contract for the device list's data service: subclasses supply listener registration,
 * lifecycle attachment, the data API and a looper. The four concrete methods at the end are
 * aliases, three forwarding to addDataReadyListener and one to removeDataReadyListener, so a
 * callback registered under any of those names lands in the same registration.
 */
package com.tuya.smart.device.list.api.service

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.device.list.api.OnDataMapperListener
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.data.IDataUpdateListener
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.data.minor.IMinorDataStateChangeListener
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.BaseService

/** The device list's data: it loads the current home's devices and tells who listens. */
abstract class AbsDeviceDataService : BaseService() {
    abstract fun addDataReadyListener(listener: OnDeviceDataReadyCallback)
    abstract fun removeDataReadyListener(listener: OnDeviceDataReadyCallback)
    abstract fun addDeviceMapperListener(listener: OnDataMapperListener<DeviceBean>)
    abstract fun removeDeviceMapperListener(listener: OnDataMapperListener<DeviceBean>)
    abstract fun <T : Any> registerMinorDataListener(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>)
    abstract fun <T : Any?> unregisterMinorDataListener(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>)
    /**
     * DeviceListServiceImpl calls this from registerDataReady with its shared config and the
     * view's lifecycle owner.
     */
    abstract fun attachToLifecycle(context: Context, config: DeviceListConfig, lifecycleOwner: LifecycleOwner)
    abstract fun getDeviceDataApi(): IDeviceDataApi
    /**
     * The return type allows null.
     */
    abstract fun getLooper(): Looper?
    abstract fun setDataUpdateListener(listener: IDataUpdateListener)

    /**
     * This, registerDataReadyCallback and registerDeviceDataReadyCallback all do the same thing,
     * so removing a callback added through any of them takes a single unregisterDataReadyCallback
     * call.
     */
    fun addDataReadyCallback(listener: OnDeviceDataReadyCallback) = addDataReadyListener(listener)

    fun registerDataReadyCallback(listener: OnDeviceDataReadyCallback) = addDataReadyListener(listener)

    fun unregisterDataReadyCallback(listener: OnDeviceDataReadyCallback) = removeDataReadyListener(listener)

    fun registerDeviceDataReadyCallback(listener: OnDeviceDataReadyCallback) = addDataReadyListener(listener)
}
