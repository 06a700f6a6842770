package com.tuya.smart.android.blemesh.api;

/** A Bluetooth mesh, to send to its devices and listen to them. */
public interface ITuyaBlueMeshDevice {
}
