package com.tuya.smart.device.list.api.util

/** A card's id: "dev_" and a device id, or "group_" and a group id. */
object DeviceIdUtil {
    private const val DEVICE = "dev_"

    @JvmStatic
    fun isDevice(id: String): Boolean = id.startsWith(DEVICE)

    @JvmStatic
    fun getDevId(id: String): String = id.removePrefix(DEVICE)

    @JvmStatic
    fun toId(devId: String): String = DEVICE + devId
}
