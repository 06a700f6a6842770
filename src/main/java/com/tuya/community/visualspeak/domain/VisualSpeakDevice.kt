/*
 * Holds one device's identity, optional room, type and online flag, which defaults to offline.
 */
package com.tuya.community.visualspeak.domain

import unnamed.DeviceTypeInfo

data class VisualSpeakDevice(
    val deviceId: String,
    val roomId: String?,
    val deviceName: String,
    val deviceType: DeviceTypeInfo,
    val isOnline: Boolean = false
)
