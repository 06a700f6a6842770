package com.tuya.smart.common;

/** The BLE GATT UUIDs under the name the data channel uses: {@link MeshGattUuids}'. */
public class BleUuids extends MeshGattUuids {
}
