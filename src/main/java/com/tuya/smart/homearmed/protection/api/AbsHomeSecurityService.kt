package com.tuya.smart.homearmed.protection.api

import android.content.Context
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import unnamed.BaseService

/** The home's security (armed protection) service as the home menu asks it. */
abstract class AbsHomeSecurityService : BaseService() {
    /** Whether the home (location) has the security entrance. */
    abstract fun queryEntrance(locationId: Long, listener: OnResultCallbackListener)

    /** Opens the security page. */
    abstract fun handleMenuClick(context: Context)
}
