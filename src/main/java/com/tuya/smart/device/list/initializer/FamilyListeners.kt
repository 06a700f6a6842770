/*
 * Keeps the device list in step with the current family (home). On create it asks the family
 * service for the current home and registers for family switches. For each home it registers
 * itself as that home's upgrade-status, room-info and relation listener. Room and OTA callbacks
 * move to BackgroundRunner, update the matching device or group repository entry and then refresh
 * the UI. Relation and room add/delete callbacks rebuild the cache directly. A family switch
 * resets the list state, clears the shared data container map, rebuilds the cache, re-registers
 * listeners for the new home and dispatches a home data load.
 */
package com.tuya.smart.device.list.initializer

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver
import com.tuya.smart.device.list.api.data.IDeviceUIDataContainer
import com.tuya.smart.device.list.api.ui.DeviceListState
import com.tuya.smart.device.list.api.ui.DeviceListStateHandler
import com.tuya.smart.device.list.data.ICacheUpdater
import com.tuya.smart.device.list.data.IUIUpdater
import com.tuya.smart.home.sdk.api.ITuyaHomeRelationUpdateListener
import com.tuya.smart.home.sdk.api.ITuyaHomeRoomInfoChangeListener
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusExtCallback
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.repo.api.AbsHomeRepoService
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

import unnamed.BackgroundRunner
import unnamed.DeviceUiDataContainer
import unnamed.ServiceLocator

class FamilyListeners(
    private val dataContainer: IDeviceUIDataContainer,
    private val uiUpdater: IUIUpdater,
    private val cacheUpdater: ICacheUpdater,
    private val stateHolder: DeviceListStateHandler
) : SimpleLifecycleWrapper(),
    ITuyaDeviceUpgradeStatusExtCallback,
    ITuyaHomeRoomInfoChangeListener,
    ITuyaHomeRelationUpdateListener {

    /**
     * Resolved on first use and may be null, in which case onCreate neither requests the current
     * family nor registers the observer.
     */
    private val familyServiceLazy = lazy { ServiceLocator.getService(AbsFamilyService::class) }
    private val coreProxyLazy = lazy { ServiceLocator.getService(AbsHomeRepoService::class)?.getHomeDeviceCoreProxy() }
    /**
     * Passed to requestCurrentFamily in onCreate. The id it receives goes to handleCurrentFamily,
     * which only registers the per-home listeners.
     */
    private val familyChangeListener = OnCurrentFamilyGetter { id, name ->
        FamilyListeners.handleCurrentFamily(this@FamilyListeners, id, name)
    }

    /**
     * The provider runs once under lazy, so the observer that onCreate registers is the same
     * instance that onDestroy unregisters.
     */
    private val observerLazy = lazy(FamilyObserverProvider(this))

    private val familyService: AbsFamilyService? by familyServiceLazy
    private val familyChangeObserver: OnFamilyChangeObserver by observerLazy
    private val homeCoreProxy: IHomeDeviceCoreProxy? by coreProxyLazy

    // ============================================================
    // Business logic
    // ============================================================

    override fun onCreate(owner: LifecycleOwner) {
        ServiceLocator.log("FamilyListeners => init")
        // The getter sets up listeners for the home that is current now. The observer registered
        // next handles every later switch.
        familyService?.requestCurrentFamily(familyChangeListener)
        familyService?.registerFamilyChangeObserver(familyChangeObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ServiceLocator.log("FamilyListeners => onDestroy")
        // Only the family observer is removed here; the per-home listeners registered in the
        // helpers are left as they are.
        familyService?.unregisterFamilyChangeObserver(familyChangeObserver)
    }

    override fun onDeviceRoomInfoUpdate(devId: String?) {
        // The helper lives in the companion object, so this instance is passed in explicitly. The
        // lookup and update run off the callback thread.
        BackgroundRunner.execute { updateDeviceRoomInfo(devId, this) }
    }

    override fun onGroupRoomInfoUpdate(groupId: Long?) {
        BackgroundRunner.execute { updateGroupRoomInfo(groupId, this) }
    }

    /**
     * Relation changes and room add/delete all ignore their arguments and trigger a full cache
     * update.
     */
    override fun onRelationUpdate() {
        cacheUpdater.updateCache()
    }

    override fun onRoomAdd(homeId: String?, roomId: Long?) {
        cacheUpdater.updateCache()
    }

    override fun onRoomDelete(homeId: String?, roomId: Long?) {
        cacheUpdater.updateCache()
    }

    /**
     * Of the three status callbacks, only this one changes repository state; both onStatusUpgrade
     * overloads only log.
     */
    override fun onStatusChange(devId: String?, otaStatus: Int) {
        BackgroundRunner.execute { updateDeviceOtaStatus(devId, otaStatus, this) }
    }

    override fun onStatusUpgrade(devId: String?, otaStatus: Int) {
        ServiceLocator.log("FamilyListeners => onStatusUpgrade, devId: $devId, otaStatus: $otaStatus")
    }

    override fun onStatusUpgrade(devId: String?, upgradeStatusEnum: ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum?) {
        ServiceLocator.log("FamilyListeners => onStatusUpgrade, devId: $devId, upgradeStatusEnum: ${upgradeStatusEnum?.type}")
    }

    // ============================================================
    // Internal helpers
    // ============================================================

    private class FamilyObserverProvider(private val listeners: FamilyListeners) : () -> OnFamilyChangeObserver {
        override fun invoke(): OnFamilyChangeObserver {
            // Each call builds a new observer, but lazy calls this provider only once per
            // FamilyListeners.
            return OnFamilyChangeObserver { homeId, familyName -> onShiftFamily(listeners, homeId, familyName) }
        }

        companion object {
            private fun onShiftFamily(
                listeners: FamilyListeners,
                homeId: Long,
                familyName: String?
            ) {
                // The switch runs in a fixed order: state, clearing the map, the device service,
                // the cache, the new home's listeners, and finally the data load.
                listeners.stateHolder.switchState(DeviceListState.STATE_ACC_1, "switch")
                ServiceLocator.log("FamilyListeners => onShiftFamily:$homeId")
                // Entries from the previous home are dropped before the cache is rebuilt for the
                // new home.
                listeners.dataContainer.map.clear()

                ServiceLocator.getService(AbsDeviceService::class)?.onFamilyChanged()
                listeners.cacheUpdater.updateCache()
                listeners.registerUpgradeListener(homeId)
                listeners.registerRoomInfoListener(homeId)
                listeners.registerRelationListener(homeId)
                // The bundle asks the home_data action to load with useCache set to false.
                ServiceLocator.getService(AbsHomeCommonLogicService::class)?.dispatchAction(
                    "home_data",
                    Bundle().apply {
                        putString("action", "load")
                        putBoolean("useCache", false)
                    }
                )
            }
        }
    }

    private fun registerRoomInfoListener(homeId: Long) {
        // If the proxy or the home for homeId is null, nothing is registered and the call returns
        // without error.
        homeCoreProxy?.getHome(homeId)?.registerHomeDeviceRoomInfoListener(this)
    }

    private fun registerRelationListener(homeId: Long) {
        ServiceLocator.log("FamilyListeners => updateCache")
        homeCoreProxy?.getHome(homeId)?.registerHomeRelationUpdateListener(this)
    }

    private fun registerUpgradeListener(homeId: Long) {
        homeCoreProxy?.getHome(homeId)?.registerUpgradeStatusListener(this)
    }

    // ============================================================
    // Static helpers
    // ============================================================

    companion object {
        private fun updateDeviceRoomInfo(devId: String?, listeners: FamilyListeners) {
            ServiceLocator.log("FamilyListeners => onDeviceRoomInfoUpdate, devId: $devId")

            val repository = DeviceUiDataContainer.instance.getRepository(DeviceBean::class.java)
            // Ids not found in the repository are ignored, with no update and no UI refresh.
            if (repository.find(devId) != null) {
                repository.updateInformation(devId)
                // The UI is refreshed only after the repository entry has been updated.
                listeners.uiUpdater.updateUI(false)
            }
        }

        private fun updateGroupRoomInfo(groupId: Long?, listeners: FamilyListeners) {
            ServiceLocator.log("FamilyListeners => onGroupRoomInfoUpdate, groupId: $groupId")

            val repository = DeviceUiDataContainer.instance.getRepository(GroupBean::class.java)
            // Same guard as for devices, applied to the group repository keyed by the Long group
            // id.
            if (repository.find(groupId) != null) {
                repository.updateInformation(groupId)
                listeners.uiUpdater.updateUI(false)
            }
        }

        private fun updateDeviceOtaStatus(
            devId: String?,
            otaStatus: Int,
            listeners: FamilyListeners
        ) {
            ServiceLocator.log("FamilyListeners => onStatusChange, devId: $devId, otaStatus: $otaStatus")

            val repository = DeviceUiDataContainer.instance.getRepository(DeviceBean::class.java)
            // find returns a broader type, so the result is cast to a nullable DeviceBean.
            val bean = repository.find(devId) as DeviceBean?
            if (bean != null) {
                // The updating flag is true only when otaStatus maps to UPDATING, and any other
                // status clears it. For example, if a device moves from UPDATING to a different
                // status, its flag goes from true back to false.
                repository.setItemUpdating(
                    bean,
                    ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum.to(otaStatus) ==
                        ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum.UPDATING
                )
                listeners.uiUpdater.updateUI(false)
            }
        }

        /**
         * familyName is unused. Unlike onShiftFamily, this path clears no data, rebuilds no cache
         * and dispatches no load; it only attaches the three listeners to the initial home.
         */
        private fun handleCurrentFamily(
            listeners: FamilyListeners,
            homeId: Long,
            familyName: String?
        ) {
            listeners.registerUpgradeListener(homeId)
            listeners.registerRoomInfoListener(homeId)
            listeners.registerRelationListener(homeId)
        }
    }
}
