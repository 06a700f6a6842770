/*
 * Opens device or group panels, plain or mini-app, by finding AbsPanelCallerService in
 * MicroContext under its class name and passing it the activity, bean and arguments. No state is
 * kept, and the service is looked up again on every call.
 */
package com.tuya.smart.gzlminiapp.core.utils

import android.app.Activity
import android.os.Bundle
import com.tuya.smart.api.MicroContext
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

object PanelNavigator {
    fun openPanel(
        activity: Activity?,
        deviceBean: DeviceBean?,
        args: Bundle?
    ) {
        // The service is keyed by the fully qualified class name string, not by the class object.
        val absPanelCallerService: AbsPanelCallerService = MicroContext.findService(
            AbsPanelCallerService::class.java
                .name
        )
        absPanelCallerService.goPanel(activity, deviceBean, args)
    }

    fun openMiniAppPanel(
        activity: Activity?,
        deviceBean: DeviceBean?,
        args: Bundle?,
        appId: String?
    ) {
        val absPanelCallerService: AbsPanelCallerService = MicroContext.findService(
            AbsPanelCallerService::class.java
                .name
        )
        // appId is forwarded unchanged, so which mini app opens is decided by the service.
        absPanelCallerService.goMiniAppPanel(activity, deviceBean, args, appId)
    }

    fun openGroupPanel(
        activity: Activity?,
        groupBean: GroupBean?,
        args: Bundle?
    ) {
        val absPanelCallerService: AbsPanelCallerService = MicroContext.findService(
            AbsPanelCallerService::class.java
                .name
        )
        // The group overload takes a boolean between the bean and the arguments. Both group
        // methods pass false.
        absPanelCallerService.goPanel(activity, groupBean, false, args)
    }

    fun openGroupMiniAppPanel(
        activity: Activity?,
        groupBean: GroupBean?,
        args: Bundle?,
        appId: String?
    ) {
        val absPanelCallerService: AbsPanelCallerService = MicroContext.findService(
            AbsPanelCallerService::class.java
                .name
        )
        absPanelCallerService.goMiniAppPanel(activity, groupBean, false, args, appId)
    }
}
