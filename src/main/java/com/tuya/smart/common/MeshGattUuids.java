/*
 * Holds the GATT service and characteristic UUIDs that the mesh code pairs into commands; the
 * notification handler and the fast-provision task use the provision, proxy and fast-provision
 * pairs. The fields are public, static and not final, so any code can reassign them, and later
 * readers see the new value.
 */
package com.tuya.smart.common;

import java.util.UUID;

/**
 * GATT UUID 常量
 */
public class MeshGattUuids {

    public static UUID meshDataServiceUuid = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static UUID meshDataNotifyUuid = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
    /**
     * This is the same string as meshDataServiceUuid, so the two fields hold equal UUIDs.
     */
    public static UUID meshDataServiceAltUuid = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static UUID meshDataWriteUuid = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
    public static UUID provisionServiceUuid = UUID.fromString("00001912-0000-1000-8000-00805f9b34fb");
    public static UUID provisionNotifyUuid = UUID.fromString("00002b12-0000-1000-8000-00805f9b34fb");

    public static UUID fastProvisionServiceUuid = UUID.fromString("00001920-0000-1000-8000-00805f9b34fb");
    public static UUID fastProvisionWriteUuid = UUID.fromString("00002b23-0000-1000-8000-00805f9b34fb");
    /**
     * This is equal to fastProvisionServiceUuid.
     */
    public static UUID fastProvisionServiceAltUuid = UUID.fromString("00001920-0000-1000-8000-00805f9b34fb");
    public static UUID fastProvisionNotifyUuid = UUID.fromString("00002b24-0000-1000-8000-00805f9b34fb");

    public static UUID proxyServiceUuid = UUID.fromString("0000fd50-0000-1000-8000-00805f9b34fb");
    public static UUID baseUuidOne = UUID.fromString("00000001-0000-1001-8001-00805F9B07D0");
    /**
     * The proxy service and notify fields hold the same string, so unnotify and
     * enableProxyNotification pass one UUID as both service and characteristic.
     */
    public static UUID proxyNotifyUuid = UUID.fromString("0000fd50-0000-1000-8000-00805f9b34fb");
    public static UUID baseUuidTwo = UUID.fromString("00000002-0000-1001-8001-00805F9B07D0");

}
