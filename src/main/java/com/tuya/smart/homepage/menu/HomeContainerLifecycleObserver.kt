/*
 * Keeps home menu entries up to date by asking the menu service it is given to refresh menus by
 * key when lifecycle or data events arrive. In onCreate it registers a family-change observer, a
 * device-data-ready callback, and observers for device add and remove events. Device events go
 * through a Handler that waits two seconds before refreshing a fixed list of menu keys. Family
 * changes and onResume refresh the security menu directly. onDestroy drops pending refresh
 * messages and unregisters the family observer.
 */
package com.tuya.smart.homepage.menu

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

/**
 * Desc: 生命周期通知
 */
class HomeContainerLifecycleObserver(private val menuService: AbsHomeMenuService): SimpleLifecycleWrapper() {
    /**
     * FamilyServiceProvider looks up the family service on first access, and lazy caches the
     * result. This means registration and unregistration use the same instance, which may be null.
     */
    private val familyServiceLazy = lazy(FamilyServiceProvider)
    private val familyService by familyServiceLazy

    /**
     * Message code 0 means device data is ready, and code 1 means a device was added or removed.
     * Each sender removes its pending message before posting, so a burst of events inside 2000 ms
     * produces only one refresh, 2 s after the last event.
     */
    private val refreshHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 设备数据就绪后刷新
                0 -> {
                    menuService.refreshMenus(arrayOf("home_menu_energy", "home_menu_gateway", "home_menu_ipc"))
                }
                // 设备添加或删除后刷新
                1 -> {
                    // Unlike code 0, code 1 also refreshes the security entry.
                    menuService.refreshMenus(
                            arrayOf("home_menu_energy", "home_menu_gateway", "home_menu_ipc", "home_menu_security")
                    )
                }
            }
        }
    }

    /**
     * One observer instance is created lazily, so the object passed to unregister in onDestroy is
     * the same one registered in onCreate.
     */
    private val familyChangeObserverLazy = lazy {
        OnFamilyChangeObserver { familyId, _ ->
            // familyId 为 0 时不刷新
            if (familyId != 0L) {
                menuService.onFamilyChanged()
                // The checkAlarm flag is sent only on a family change, not on resume.
                menuService.refreshMenus(arrayOf("home_menu_security"), Bundle().apply {
                    putBoolean("checkAlarm", true)
                })
            }
        }
    }
    private val familyChangeObserver by familyChangeObserverLazy

    override fun onCreate(owner: LifecycleOwner) {
        // 监听家庭切换，收到事件之后更新安防入口状态
        familyService?.registerFamilyChangeObserver(familyChangeObserver)

        // 注册设备数据数据准备成功的回调
        ServiceLocator.findService(AbsDeviceDataService::class)?.registerDeviceDataReadyCallback(
                object : OnDeviceDataReadyCallback {
                    override fun onDeviceDataReady(
                            devices: List<DeviceBean>,
                            groups: List<GroupBean>
                    ) {
                        // For example, callbacks at t=0 and t=1500 ms give one refresh at t=3500
                        // ms.
                        refreshHandler.removeMessages(0)
                        refreshHandler.sendEmptyMessageDelayed(0, 2000L)
                    }
                })
        // 监听设备添加和删除后刷新菜单
        ServiceLocator.findService(AbsHomeCommonLogicService::class)?.apply {
            // Add and remove share code 1, so an add followed by a remove within 2 s gives a
            // single refresh.
            observeEvent("home_device_add", owner) { onDeviceAddEvent() }
            observeEvent("home_device_remove", owner) { onDeviceRemoveEvent(it) }
        }
    }

    /**
     * 设备删除
     */
    private fun onDeviceRemoveEvent(deviceId: String?) {
        val logMessage = "on device remove => $deviceId"
        refreshHandler.removeMessages(1)
        refreshHandler.sendEmptyMessageDelayed(1, 2000L)
    }

    private fun onDeviceAddEvent() {
        refreshHandler.removeMessages(1)
        refreshHandler.sendEmptyMessageDelayed(1, 2000L)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The security entry is refreshed on every resume, with no delay and no extra Bundle.
        menuService.refreshMenus(arrayOf("home_menu_security"))
    }

    /**
     * Removing both codes stops queued refreshes from reaching menuService after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        refreshHandler.removeMessages(0)
        refreshHandler.removeMessages(1)
        familyService?.unregisterFamilyChangeObserver(familyChangeObserver)
    }

    /**
     * This is the function object given to lazy. It returns null when the locator has no family
     * service, which is why every use goes through ?.
     */
    private object FamilyServiceProvider: () -> AbsFamilyService? {
        override fun invoke(): AbsFamilyService? {
            return ServiceLocator.findService(AbsFamilyService::class)
        }
    }
}
