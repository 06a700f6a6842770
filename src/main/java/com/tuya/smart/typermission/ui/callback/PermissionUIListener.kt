package com.tuya.smart.typermission.ui.callback

/** Hears how a permission request ended. */
interface PermissionUIListener {
    fun onDenied(list: List<String>?)

    fun onGranted(list: List<String>?, all: Boolean)

    fun onPermissionOriginResult(permissions: Array<String>, grantResults: IntArray)
}
