/*
 * Between the owner's create and destroy, this object is registered on the SDK event bus and
 * forwards network-available events to a minor-data event handler.
 */
package com.tuya.smart.device.list.data

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.device.list.api.data.minor.IMinorDataEventHandler
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.TuyaSdk

class NetworkObserver(private val handler: IMinorDataEventHandler) : SimpleLifecycleWrapper() {

    override fun onCreate(owner: LifecycleOwner) {
        TuyaSdk.getEventBus().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        TuyaSdk.getEventBus().unregister(this)
    }

    /**
     * Only available-status events reach the handler; unavailable ones are dropped.
     */
    fun onEvent(eventModel: NetWorkStatusEventModel) {
        if (eventModel.isAvailable) {
            // 现在网络是连接的
            handler.handleEvent(1)
        }
    }


}
