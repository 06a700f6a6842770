/*
 * Forwards device-list request results to a callback held only weakly, so this wrapper does not
 * keep the callback alive; once the callback is collected, results are dropped.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceRequestCallback
import java.lang.ref.WeakReference

/**
 * 以弱引用持有回调并转发结果
 */
class WeakDeviceRequestCallback(callback: IDeviceRequestCallback) : IDeviceRequestCallback {

    /**
     * get() returns null after collection, which turns both methods into no-ops.
     */
    private val callbackRef = WeakReference(callback)
    override fun onSuccess(iDeviceListDataSource: IDeviceListDataSource, ifCache: Boolean) {
        callbackRef.get()?.run {
            onSuccess(iDeviceListDataSource, ifCache)
        }
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        callbackRef.get()?.run {
            onError(errorCode, errorMsg)
        }
    }
}
