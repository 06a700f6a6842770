package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.device.list.api.util.UIBeanIdUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.panelcaller.api.AbsPanelCallerService

/**
 * The home page's device tap: while its owner lives it hears the logic service's "home_device_click" (a bundle
 * whose "id" is a device or group card id) and opens that device's or group's panel through the panel caller.
 */
class HomeDeviceClickBlock(private val activity: Activity, owner: LifecycleOwner) : BaseLogicBlock(owner, CLICK) {

    init {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
            ?.subscribe<Bundle>(CLICK, owner, false) { onBlockStart(it) }
    }

    override fun onBlockStart(arg: Bundle?) {
        val id = arg?.getString("id") ?: return
        val caller = MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
            ?: return
        if (UIBeanIdUtils.isDevice(id)) {
            caller.goPanelWithCheckAndTip(activity, UIBeanIdUtils.getDevId(id), null)
        } else {
            TuyaHomeSdk.getDataInstance().getGroupBean(UIBeanIdUtils.parseGroupIdFromUIBeanId(id))
                ?.let { caller.goPanel(activity, it, false) }
        }
    }

    private companion object {
        const val CLICK = "home_device_click"
    }
}
