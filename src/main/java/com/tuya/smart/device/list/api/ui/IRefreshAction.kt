package com.tuya.smart.device.list.api.ui

/** Loads the list's data again. */
interface IRefreshAction {
    fun refresh(flag: Boolean)
}
