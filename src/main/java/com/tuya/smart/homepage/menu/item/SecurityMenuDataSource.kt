/*
 * Supplies the security menu's visibility by asking the security service that ServiceLocator finds
 * whether an entrance exists for a location. Clicks are handed to the same service through
 * refresh. The lookup is lazy and runs once. When it yields null, visibility requests and clicks
 * are dropped and the listener is never called.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle

import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

/**
 * 安防菜单数据源，可见性由 [AbsHomeSecurityService] 的结果回调给出
 */
class SecurityMenuDataSource : IMenuDataSource {

    private val securityService: AbsHomeSecurityService? by lazy {
        ServiceLocator.find(AbsHomeSecurityService::class)
    }

    @JvmName("findSecurityService") // the lazy property's getter has the JVM name getSecurityService
    private fun getSecurityService(): AbsHomeSecurityService? {
        return securityService
    }

    override fun requestVisibility(
        locationId: Long,
        input: Bundle?,
        callback: MenuVisibilityListener?
    ) {
        // The input bundle is ignored. Only the location id and a callback wrapping the listener
        // reach the service, and the entrance flag is passed straight through as the visibility.
        getSecurityService()?.queryEntrance(
            locationId,
            SecurityResultCallback(callback)
        )
    }

    /**
     * 菜单点击时交给 [AbsHomeSecurityService] 处理
     */
    fun refresh(context: Context) {
        getSecurityService()?.handleMenuClick(context)
    }

    class SecurityResultCallback(private val visibilityListener: MenuVisibilityListener?) :
        OnResultCallbackListener {
        override fun onSuccess(entrance: Boolean) {
            visibilityListener?.onVisibilityChanged(entrance)
        }

        /**
         * Errors are swallowed, and the listener is not notified.
         */
        override fun onError(errorCode: String?, errorMessage: String?) {

        }

    }
}
