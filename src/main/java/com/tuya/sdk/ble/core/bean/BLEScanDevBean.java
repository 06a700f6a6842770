package com.tuya.sdk.ble.core.bean;

import android.text.TextUtils;

/**
 * A BLE device found by a scan, as its advertisement tells it: the radio address, the device's uuid, its product,
 * whether it is bound (or shared) already and the kind of device it is.
 */
public class BLEScanDevBean {
    public String name;
    public String address;
    public String mac;
    public String devUuId;
    public String productId;
    public boolean isProductKey;
    public boolean isBind;
    public boolean isShare;
    public int category;
    public int deviceType;
    public int rssi;
    public byte[] scanRecord;

    public boolean isDevUUIDEquals(BLEScanDevBean other) {
        return other != null && TextUtils.equals(devUuId, other.devUuId);
    }

    public boolean isAddressEquals(BLEScanDevBean other) {
        return other != null && TextUtils.equals(address, other.address);
    }

    /** Takes the other scan's values (the same device seen again, under another address). */
    public void copyObj(BLEScanDevBean other) {
        name = other.name;
        address = other.address;
        mac = other.mac;
        devUuId = other.devUuId;
        productId = other.productId;
        isProductKey = other.isProductKey;
        isBind = other.isBind;
        isShare = other.isShare;
        category = other.category;
        deviceType = other.deviceType;
        rssi = other.rssi;
        scanRecord = other.scanRecord;
    }

    @Override
    public String toString() {
        return "BLEScanDevBean{address='" + address + "', devUuId='" + devUuId + "', productId='" + productId
                + "', isBind=" + isBind + ", isShare=" + isShare + ", category=" + category + ", deviceType=" + deviceType + '}';
    }
}
