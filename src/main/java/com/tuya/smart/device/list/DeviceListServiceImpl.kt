/*
 * Builds one DeviceListConfig lazily and hands out that same instance. registerDataReady routes a
 * view's apply events to the registered apply listeners and to the drawn notification. It then
 * installs a single ThrottleDataListener on the data service, attaches the service to the
 * lifecycle with the config, and adds a FamilyListeners observer. Both the config's refresh action
 * and minor-data event 1 end in the data service's refresh. Services are looked up at call time,
 * so when there is no data service, refresh does nothing and registerDataReady stops right after
 * setting the apply listener.
 */
package com.tuya.smart.device.list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.device.list.api.IRelationManager
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.minor.IMinorDataCacheManager
import com.tuya.smart.device.list.api.data.minor.IMinorDataEventHandler
import com.tuya.smart.device.list.api.data.minor.IMinorDataRepositoryProvider
import com.tuya.smart.device.list.api.data.minor.IMinorDataStateChangeListener
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.IDeviceDataApplyListener
import com.tuya.smart.device.list.api.ui.IDeviceListStyleProvider
import com.tuya.smart.device.list.api.ui.IRefreshAction
import com.tuya.smart.device.list.api.ui.IRoomStyleHandler
import com.tuya.smart.device.list.initializer.DeviceCacheUpdater
import com.tuya.smart.device.list.initializer.DeviceDataContainer
import com.tuya.smart.device.list.initializer.FamilyListeners
import com.tuya.smart.device.list.initializer.RoomDeviceFilter
import com.tuya.smart.device.list.initializer.UiUpdater
import com.tuya.smart.home.sdk.TuyaHomeSdk
import unnamed.ServiceLocator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The smart-home tab's device list: its parts (state, room filter, the resident's place in the
 * home, refresh), the listeners told once a view has applied new data, and the home's listeners
 * (rooms, relations, upgrades) that load the list again, for the list's lifecycle.
 */
class DeviceListServiceImpl : AbsDeviceListService() {
    /**
     * A copy-on-write list lets listeners be added while a dispatch loop is iterating over them.
     */
    private val applyListeners = CopyOnWriteArrayList<IDeviceDataApplyListener>()
    private var adapter: DeviceListAdapter? = null
    private var updateListener: ThrottleDataListener? = null

    /**
     * The config is built on first use and then shared, so every caller sees the same
     * DeviceListStateHolder and room filter.
     */
    private val listConfig by lazy {
        DeviceListConfig(
            object : IDeviceListStyleProvider {
                override fun getRoomStyleHandlers(): List<IRoomStyleHandler> = emptyList()
            },
            DeviceListStateHolder(),
            object : IRefreshAction {
                override fun refresh(flag: Boolean) {
                    dataService()?.getDeviceDataApi()?.refresh()
                }
            },
            object : IRelationManager {
                // Gives 0 when no family service is registered.
                override fun getCurrentHomeId(): Long =
                    ServiceLocator.getService(AbsFamilyService::class)?.currentHomeId ?: 0

                // Gives false when the SDK has no home for the id, for example the id 0 returned
                // above.
                override fun isAdmin(): Boolean =
                    TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.isAdmin ?: false
            },
            MinorData(),
            RoomDeviceFilter()
        )
    }

    private fun dataService(): AbsDeviceDataService? = ServiceLocator.getService(AbsDeviceDataService::class)

    override fun getDeviceListConfig(): DeviceListConfig = listConfig

    override fun registerDataReady(context: Context, lifecycleOwner: LifecycleOwner, onDataReady: OnDataReady) {
        onDataReady.setApplyListener(object : IDeviceDataApplyListener {
            override fun onApplyData(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>) {
                for (listener in applyListeners) {
                    listener.onApplyData(rooms, devices)
                }
            }

            override fun onDataApplied() {
                // Drawn observers are told before the apply listeners, so a UiObserver can move
                // the state from acc 1 updating to acc 2 first.
                UiObserverRegistry.notifyDrawn()
                for (listener in applyListeners) {
                    listener.onDataApplied()
                }
            }
        })
        // Without a data service, the apply listener stays set, but no update listener, lifecycle
        // attachment or FamilyListeners is added.
        val dataService = dataService() ?: return
        // The update listener is created once per service, and later registerDataReady calls reuse
        // it instead of replacing it.
        if (updateListener == null) {
            updateListener = ThrottleDataListener()
            dataService.setDataUpdateListener(updateListener!!)
        }
        dataService.attachToLifecycle(context, listConfig, lifecycleOwner)
        // Every call adds a new FamilyListeners observer. The `!!` holds because the lazy config
        // always passes a DeviceListStateHolder.
        lifecycleOwner.lifecycle.addObserver(
            FamilyListeners(DeviceDataContainer(), UiUpdater(), DeviceCacheUpdater(), listConfig.deviceListStateHolder!!)
        )
    }

    override fun setDeviceListAdapter(adapter: DeviceListAdapter?) {
        this.adapter = adapter
    }

    override fun addDataApplyListener(listener: IDeviceDataApplyListener) {
        applyListeners.add(listener)
    }

    /** Minor data listeners by kind; when the network is back the devices load again. */
    private inner class MinorData : IMinorDataRepositoryProvider, IMinorDataCacheManager, IMinorDataEventHandler {
        /**
         * A plain HashMap keyed by data class. Registering the same listener twice keeps both
         * copies, and each unregister removes only one.
         */
        private val listeners = HashMap<Class<*>, MutableList<IMinorDataStateChangeListener<*>>>()

        /**
         * The same object serves as its own cache manager and event handler.
         */
        override val cacheManager: IMinorDataCacheManager = this
        override val eventHandler: IMinorDataEventHandler = this

        override fun <T> register(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>) {
            listeners.getOrPut(clazz) { ArrayList() }.add(listener)
        }

        override fun <T> unregister(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>) {
            listeners[clazz]?.remove(listener)
        }

        override fun handleEvent(event: Int) {
            // Any event other than 1 is ignored.
            if (event == 1) {
                dataService()?.getDeviceDataApi()?.refresh()
            }
        }
    }
}
