/*
 * Holds whatever the scanner sets about one found mesh device and hands it back unchanged through
 * plain getters and setters; SigMeshSearchDeviceBean extends it and the activation builders take
 * lists of it. Nothing here is computed or checked, so each field keeps Java's default (null or 0)
 * until its setter runs.
 */
package com.tuya.smart.android.blemesh.bean;

import android.bluetooth.BluetoothDevice;

/** A mesh device a BLE scan found: its mesh name, address, product and state as it advertises them. */
public class SearchDeviceBean {
    private String meshName;
    private int rssi;
    private BluetoothDevice device;
    /**
     * The advertisement's raw bytes; the setter keeps the caller's own array, so later writes to
     * that array show here.
     */
    private byte[] scanRecord;
    private String macAdress;
    private int vendorId;
    /**
     * The scanner fixes what meshAddress and status mean; nothing here limits their range.
     */
    private int meshAddress;
    private int status;
    private String version;
    /**
     * Kept as raw bytes, not text, so a caller that wants a string must convert it itself.
     */
    private byte[] productId;
    private int type;

    public String getMeshName() {
        return meshName;
    }

    public void setMeshName(String meshName) {
        this.meshName = meshName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getMacAdress() {
        return macAdress;
    }

    public void setMacAdress(String macAdress) {
        this.macAdress = macAdress;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public byte[] getProductId() {
        return productId;
    }

    public void setProductId(byte[] productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored and returned as the same array, with no copy, like the other byte fields.
     */
    private byte[] sessionKey;

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }
}
