/*
 * Serves device list data by handing each request to another object: data-ready callbacks go to a
 * lazily created notifier, mapper listeners to a shared listener hub, and minor-data listeners to
 * the cache manager reached through the service locator. Updates and the looper come from a shared
 * UI data container. attachToLifecycle loads that container on the owner's create, passing it the
 * same notifier, and resets it on destroy. It also adds a network observer for the same lifecycle.
 */
package com.tuya.smart.device.list.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.device.list.api.OnDataMapperListener
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.data.IDataUpdateListener
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.data.minor.IMinorDataStateChangeListener
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.DeviceListenerHub
import unnamed.DeviceUiDataContainer
import unnamed.ServiceLocator

class DeviceListDataService : AbsDeviceDataService() {

    /**
     * Built on first use, so the implementation is created only when getDeviceDataApi is first
     * called.
     */
    private val coreProxyLazy = lazy {
        DeviceDataApiImpl()
    }

    /**
     * One notifier serves add/remove and loadData, so callbacks added before onCreate are on the
     * instance the container receives.
     */
    private val dataManagerLazy = lazy {
        DeviceDataReadyNotifier()
    }

    private val coreProxy: DeviceDataApiImpl
        get() = coreProxyLazy.value

    private val dataManager: DeviceDataReadyNotifier
        get() = dataManagerLazy.value

    override fun addDataReadyListener(listener: OnDeviceDataReadyCallback) {
        dataManager.addCallback(listener)
    }

    override fun addDeviceMapperListener(listener: OnDataMapperListener<DeviceBean>) {
        DeviceListenerHub.addDeviceListener(listener)
    }

    override fun <T : Any> registerMinorDataListener(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>) {
        // If the list service, its config, provider or cache manager is null, registration is
        // silently skipped.
        ServiceLocator.find(AbsDeviceListService::class)?.config?.minorDataRepositoryProvider?.cacheManager?.let {
            it.register(clazz, listener)
        }
    }

    override fun attachToLifecycle(context: Context, config: DeviceListConfig, lifecycleOwner: LifecycleOwner) {
        // Data loading is observed before the network observer is added, so on create the
        // container load is requested first.
        lifecycleOwner.lifecycle.addObserver(object : SimpleLifecycleWrapper() {
            override fun onCreate(owner: LifecycleOwner) {
                DeviceUiDataContainer.loadData(context, dataManager)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                DeviceUiDataContainer.resetData()
            }
        })
        // This handler comes from the config passed here, while minor-data listeners use the
        // config found via the service locator.
        lifecycleOwner.lifecycle.addObserver(NetworkObserver(config.minorDataRepositoryProvider.eventHandler))
    }

    override fun getDeviceDataApi(): IDeviceDataApi {
        return coreProxy
    }

    override fun getLooper(): Looper? {
        return DeviceUiDataContainer.getLooper()
    }

    override fun removeDataReadyListener(listener: OnDeviceDataReadyCallback) {
        dataManager.removeCallback(listener)
    }

    override fun removeDeviceMapperListener(listener: OnDataMapperListener<DeviceBean>) {
        DeviceListenerHub.removeDeviceListener(listener)
    }

    override fun <T : Any?> unregisterMinorDataListener(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>) {
        // Same null chain as registration: a missing link makes this a no-op.
        ServiceLocator.find(AbsDeviceListService::class)?.config?.minorDataRepositoryProvider?.cacheManager?.let {
            it.unregister(clazz, listener)
        }
    }

    override fun setDataUpdateListener(listener: IDataUpdateListener) {
        DeviceUiDataContainer.setUpdateListener(listener)
    }

}
