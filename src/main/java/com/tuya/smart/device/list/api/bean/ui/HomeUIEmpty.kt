package com.tuya.smart.device.list.api.bean.ui

/** The device list's row shown when a room has no device; only the home's admins may add one there. */
class HomeUIEmpty(val isAdmin: Boolean) : IHomeUIItem
