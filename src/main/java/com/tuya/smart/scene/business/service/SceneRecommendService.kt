package com.tuya.smart.scene.business.service

import android.app.Activity
import unnamed.BaseService

/** Shows a scene recommended for a device. */
abstract class SceneRecommendService : BaseService() {
    abstract fun showRecommendScene(activity: Activity, sceneId: String?)
}
