package com.tuya.smart.common;

/** The process's BLE client under the name the mesh notification steps use ({@code INSTANCE.bleClient}). */
public final class MeshMessageHandler {
    public static final BleClientManager INSTANCE = BleClientManager.getInstance();

    private MeshMessageHandler() {
    }
}
