/*
 * Debounces device status callbacks for a lifecycle-bound component, posting one shared task on a
 * handler, and on owner destroy passes itself and null to unregisterDeviceListener on the service looked up by
 * AbsDeviceService's class name.
 */
package com.tuya.smart.homepage.election

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

/**
 *描述:监听设备的动作
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class GatewayDeviceListener : SimpleLifecycleWrapper(), OnDeviceStatusListener {
    /**
     * The no-argument Handler binds to the looper of whichever thread first reads this property,
     * so that thread needs a looper.
     */
    private val handler by lazy { Handler() }

    override fun onDestroy(owner: LifecycleOwner) {
        (com.tuya.smart.api.MicroContext.findServiceByInterface(
            AbsDeviceService::class.java.name
        ) as AbsDeviceService?)?.unregisterDeviceListener(this, null)
    }

    override fun onDevInfoUpdate(devId: String) {
    }

    /**
     * Debounces status changes: the delayed task runs one second after the last change.
     */
    override fun onStatusChanged(devId: String, online: Boolean) {
        // Changes at 0 ms and 600 ms cancel then repost, so the task runs once at 1600 ms.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000L)
    }

    /**
     * One lazily built instance is reused, so removeCallbacks matches the earlier post.
     */
    private val runnable by lazy {
        Runnable { }
    }

    override fun onDpUpdate(devId: String, dps: String?) {
    }
}
