package com.tuya.smart.community.home.card

import com.tuya.community.dynamic.core.CapabilityProvider

/** The home page's location permission, offered to its cards: true once the phone may be located. */
interface PermissionCapability : CapabilityProvider<PermissionCapability> {
    suspend fun ensureLocationPermission(): Boolean
}
