package com.tuya.smart.android.ble.api;

/**
 * A device that a BLE scan found, as the scanner hands it on: its id and MAC address, its name, the provider that
 * found it, its pairing kind, its product id, the scanned data (as text) and whether it is bound.
 */
public class ScanDeviceBean {
    private String id;
    private String name;
    private String mac;
    private String providerName;
    private String configType;
    private String productId;
    private String data;
    private boolean isbind;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean getIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    /** The advertisement's flag byte: its bits tell the pairing's variant (a Wi-Fi device with bit 3 set is multi-mode). */
    private int flag;
    private String uuid;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** The device's kind (single BLE, Wi-Fi and BLE, ...) and its BLE address, for a multi-mode pairing. */
    private int deviceType;
    private String address;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
