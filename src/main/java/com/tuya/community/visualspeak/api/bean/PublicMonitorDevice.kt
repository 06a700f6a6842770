/*
 * Holds one monitor device's gateway and device IDs, status, name and optional thumbnail URL.
 */
package com.tuya.community.visualspeak.api.bean

import unnamed.DeviceStatus

/**
 * Equality and hashing compare all five fields, and the thumbnail URL may be null.
 */
data class PublicMonitorDevice(
    val gatewayId: String,
    val deviceId: String,
    val deviceStatus: DeviceStatus,
    val deviceName: String,
    val deviceThumbnailsUrl: String?,
)
