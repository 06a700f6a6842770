/*
 * Ties device-related homepage logic to the activity lifecycle. onCreate registers device and
 * group event blocks with the common logic service and installs the hub-backed device provider
 * with the homepage data manager. It also attaches a Bluetooth broadcast receiver plus device and
 * trigger listeners. onDestroy undoes the receiver, listener and provider registrations. onCreate
 * must run before onDestroy or isSupported, since both read the activity captured there.
 * registerRefreshListener is separate and turns data-manager refresh requests into a home_refresh
 * event.
 */
package com.tuya.smart.homepage.common.block.common.device

import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.block.common.CommonBundleBlock
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.block.common.CommonLongBlock
import com.tuya.smart.homepage.block.common.CommonStringBlock
import com.tuya.smart.homepage.device.list.client.api.DeviceListClientApi
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.HomeDataManager
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService
import com.tuya.smart.homepage.utils.HomeUtils
import com.tuya.smart.utils.BleUtils
import com.tuya.smart.api.MicroContext
import unnamed.BroadcastUtil

/**
 * 主页设备逻辑块：注册设备相关事件、设备数据源、蓝牙广播以及设备和触发监听
 */
@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HomeDeviceBlock protected constructor() : BaseLogicBlock(null, null) {

    companion object {
        /**
         * Looks the service up on each call so it works from the companion without an instance,
         * and does nothing if the service is not registered.
         */
        private fun refreshHome() {
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                ?.notifyEvent("home_refresh")
        }
    }

    /**
     * Assigned in onCreate from its owner; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentActivity
    private var mode: Int = 0
    private var status: Int = 0
    private var homeName: String = ""

    /**
     * Resolved on first access and asserted non-null, so the first read throws if the service is
     * not registered.
     */
    private val logicService: AbsHomeCommonLogicService by lazy { MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)!! }
    /**
     * Each lazy listener is created once, so the instance registered in onCreate is the same one
     * unregistered in onDestroy.
     */
    private val deviceListener: DeviceListener by lazy { DeviceListener() }
    private val triggerListener: TriggerListener by lazy { TriggerListener() }
    private val bluetoothReceiver: BluetoothReceiver by lazy { BluetoothReceiver() }

    /**
     * Reads the activity set in onCreate and is true only when both the auth check and BLE support
     * pass.
     */
    private val isSupported: Boolean
        get() = HomeUtils.checkAuth(fragment) && BleUtils.isSupportBle(fragment)

    override fun handleBundle(bundle: Bundle?) {
        // 无需处理传入参数
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The block observes the activity's lifecycle, so the owner is that activity.
        fragment = owner as FragmentActivity
        // 接收设备相关事件
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
            // One block per event name, each tied to the owner; if the logic service is missing,
            // none of these blocks are added.
            addBlock(CommonIntBlock(owner, "home_device_add"))
            addBlock(CommonStringBlock(owner, "home_device_remove", "id"))
            addBlock(CommonLongBlock(owner, "home_group_add", "id"))
            addBlock(CommonLongBlock(owner, "home_group_dissolved", "id"))
            addBlock(CommonBundleBlock(owner, "home_device_name_change"))
            addBlock(CommonBundleBlock(owner, "home_group_name_change"))
        }
        // The hub is fetched once so the provider and its HubListener observe the same hub.
        val hub: IUIDataHub = DeviceListClientApi.getInstance().getDeviceListClient().getDataHub()
        HomeDataManager.getInstance().registerProvider(DeviceListProvider(hub).also {
            // DeviceDataManager is built from the activity, so this has to come after the
            // assignment above.
            it.listener = DeviceDataManager(fragment)
        }, HubListener(hub))
        // Listens for the Bluetooth received action; onDestroy unregisters this same receiver
        // instance.
        BroadcastUtil.getInstance(fragment).registerReceiver(bluetoothReceiver, IntentFilter("com.tuya.smart.bluetooth.received"))
        // The device and trigger services are optional, and a missing one means its listener is
        // simply not registered.
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.registerDeviceListener(deviceListener)
        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.registerTriggerListener(triggerListener)
    }


    /**
     * 刷新家庭
     */
    fun registerRefreshListener() {
        //设置刷新回调
        HomeDataManager.getInstance().registerRefresh(null) {
            // Every refresh request from the data manager is forwarded as a home_refresh event.
            refreshHome()
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Base cleanup runs first, before the activity-dependent unregistrations below.
        super.onDestroy(owner)
        // Uses the activity captured in onCreate, so it throws if onCreate never ran.
        BroadcastUtil.getInstance(fragment).unregisterReceiver(bluetoothReceiver)
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.unregisterDeviceListener(deviceListener)
        // Passing null for both clears the provider and hub listener installed in onCreate.
        HomeDataManager.getInstance().registerProvider(null, null)
        // Removes the same trigger listener instance registered in onCreate, if the service is
        // present.
        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.unregisterTriggerListener(triggerListener)
    }
}
