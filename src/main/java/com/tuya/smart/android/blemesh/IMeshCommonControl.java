package com.tuya.smart.android.blemesh;

/** Controls the nodes of one Bluetooth mesh. */
public interface IMeshCommonControl {
}
