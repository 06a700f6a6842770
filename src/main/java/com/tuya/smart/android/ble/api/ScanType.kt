package com.tuya.smart.android.ble.api

/** The kinds of Bluetooth advertisement a scan looks for. */
enum class ScanType {
    SINGLE
}
