/*
 * Builds the device list's item and card-delegate lists for IDelegateProvider by forwarding to a k
 * instance and a j instance. Each is created on first use and reused for the provider's lifetime.
 * The delegate list from j is then changed so that a HomeEmptyDelegate handles the HomeUIEmpty
 * item type.
 */
package com.tuya.community.smarthome.device.ui.custom

import android.content.Context

import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeUIEmpty
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem
import com.tuya.smart.device.list.api.ui.IDelegateProvider
import com.tuya.smart.device.list.api.ui.IDeviceListController
import com.tuya.smart.device.list.impl.j
import com.tuya.smart.device.list.impl.k

import unnamed.BaseDeviceCardAdapter

class CustomDelegateProvider : IDelegateProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single k.
     */
    private val controllerLazy = lazy {
        k()
    }

    private val dataProviderLazy = lazy {
        j()
    }

    private val controller get() = controllerLazy.value
    private val dataProvider get() = dataProviderLazy.value

    override fun a(
        config: DeviceListConfig,
        data: MutableList<out HomeItemUIBean>,
        room: IRoomUIBean
    ): MutableList<IHomeUIItem> {
        // Returns k's result unchanged; no items are added or removed here.
        return controller.a(config, data, room)
    }

    override fun b(
        context: Context,
        headerVisible: Boolean,
        controller: IDeviceListController,
        room: IRoomUIBean
    ): MutableList<BaseDeviceCardAdapter> {
        // Delegates keyed by item type; the empty-state delegate is replaced by the custom one
        return dataProvider.a(context, headerVisible, controller, room).associateBy { it.itemType }
            .toMutableMap().apply {
            // If j already supplied a HomeUIEmpty delegate, the map keeps that entry's position
            // and swaps its value; if not, the custom one is appended last. Other delegates
            // sharing one itemType collapse to the last of them.
            val emptyDelegate = HomeEmptyDelegate(context)
            // This controller is the method parameter, which shadows the controller property, so
            // the delegate gets the caller's IDeviceListController and not the k instance.
            emptyDelegate.deviceListController = controller
            this[HomeUIEmpty::class.java] = emptyDelegate
        }.values.toMutableList()
    }
}
