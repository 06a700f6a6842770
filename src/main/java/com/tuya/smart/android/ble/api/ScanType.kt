package com.tuya.smart.android.ble.api

/** The kinds of Bluetooth advertisement a scan looks for. */
enum class ScanType {
    SINGLE,
    MESH,
    SIG_MESH,
    TY_BEACON
}
