package com.tuya.smart.device.list.api.util

/** A card's id: "dev-" and a device id, or "group_" and a group id. */
object UIBeanIdUtils {
    private const val DEVICE = "dev-"
    private const val GROUP = "group_"

    @JvmStatic
    fun isDevice(id: String): Boolean = id.startsWith(DEVICE)

    @JvmStatic
    fun getDevId(id: String): String = id.removePrefix(DEVICE)

    @JvmStatic
    fun toId(devId: String): String = DEVICE + devId

    @JvmStatic
    fun parseDevIdFromUIBeanId(id: String): String = getDevId(id)

    /** The group id of a group's card id, 0 when the id holds none. */
    @JvmStatic
    fun parseGroupIdFromUIBeanId(id: String): Long = id.removePrefix(GROUP).toLongOrNull() ?: 0L
}
