package com.tuya.smart.scene.business.util

import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService

/** The house the scene pages work in: the app's current house. */
class SceneIntervalUnit private constructor() {

    fun getCurrentHomeId(): Long =
        (ServiceRouter.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?)?.currentHomeId ?: 0L

    companion object {
        val instance = SceneIntervalUnit()

        fun currentHomeId(): Long = instance.getCurrentHomeId()
    }
}
