package com.tuya.smart.device.list.management.view

/** What the device management screen lets its fragment do: its save button, its title, closing. */
interface IDeviceManagementActivity {
    fun setSaveButtonVisible(isVisible: Boolean)
    fun setPageTitle(text: String)
    fun finishActivity()
}
