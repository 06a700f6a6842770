package com.tuya.security.vas.setting.packageservice

import com.tuya.security.vas.ui.StringIds

/** The package service configs' titles, by config name: the two bindings the list names. */
object DeviceDataApi {
    fun configTitleResIds(): Map<String, Int> = mapOf(
        "camera_cloud_storage_service_bind" to StringIds.hs_security_camera_cloud_storage_service_bind,
        "camera_ai_service_bind" to StringIds.hs_security_camera_ai_service_bind
    )
}
