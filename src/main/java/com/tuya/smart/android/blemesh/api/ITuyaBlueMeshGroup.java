package com.tuya.smart.android.blemesh.api;

/** A group of a Bluetooth mesh's devices. */
public interface ITuyaBlueMeshGroup {
}
