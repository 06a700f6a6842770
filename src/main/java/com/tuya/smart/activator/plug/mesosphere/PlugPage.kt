package com.tuya.smart.activator.plug.mesosphere

/** The pages of the pairing flow that a bean asks PlugRouter to open. */
enum class PlugPage {
    HOME_ENTRANCE,
    INPUT_WIFI,
    SEARCH_RESULT,
    DEVICE_GUIDE,
    CONNECT_CLOUD_ACTIVE
}
