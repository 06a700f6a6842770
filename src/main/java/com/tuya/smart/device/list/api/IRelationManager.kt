package com.tuya.smart.device.list.api

/** The resident's place in the current home. */
interface IRelationManager {
    fun getCurrentHomeId(): Long
    fun isAdmin(): Boolean
}
