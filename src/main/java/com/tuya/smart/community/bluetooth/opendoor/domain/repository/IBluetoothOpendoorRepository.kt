/*
 * Declares a suspending contract with two device-list fetches and two command calls, each
 * returning a nullable result.
 */
package com.tuya.smart.community.bluetooth.opendoor.domain.repository

import unnamed.BluetoothOpendoorCommandRequest
import unnamed.BluetoothOpendoorDevice
import unnamed.BluetoothOpendoorListRequest

interface IBluetoothOpendoorRepository {
    /**
     * The result is nullable, so callers must handle null as a separate case from an empty list.
     */
    suspend fun fetchDevices(request: BluetoothOpendoorListRequest): ArrayList<BluetoothOpendoorDevice>?
    suspend fun sendCommand(request: BluetoothOpendoorCommandRequest): Boolean?
    suspend fun executeCommand(request: BluetoothOpendoorCommandRequest): Boolean?
    suspend fun fetchDeviceList(request: BluetoothOpendoorListRequest): ArrayList<BluetoothOpendoorDevice>?
}
