package com.tuya.smart.device.list.api.bean

import java.io.Serializable

/** A scene the list recommends on a device's card. */
class SceneRecommendUIBean : Serializable {
    var sceneId: String? = null
    var name: String? = null
}
