/*
 * Declares one call, update, with no arguments and no result.
 */
package com.tuya.smart.device.list.api.util

interface ThrottleUpdate {
    fun update()
}
