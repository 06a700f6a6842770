/*
 * A singleton, made lazily on the first getInstance, that writes each card action to the service
 * locator's log as one line: the action, the card id and the extra.
 */
package com.tuya.smart.device.list.manager

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import unnamed.ServiceLocator

/** Notes what the resident does with the device list's cards. */
class DeviceListManager private constructor() {
    fun reportAction(id: String, action: String, extra: String) {
        ServiceLocator.log("DeviceListManager => $action: $id $extra")
    }

    fun onSceneRecommendClicked(bean: HomeItemUIBean) {
        // A card without a scene recommendation logs an empty extra.
        reportAction(bean.id, "scene_recommend", bean.sceneRecommendUIBean?.sceneId ?: "")
    }

    companion object {
        private val manager by lazy { DeviceListManager() }

        @JvmStatic
        fun getInstance(): DeviceListManager = manager
    }
}
