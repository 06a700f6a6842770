package com.tuya.smart.map.bean;

/** The address found for a point. */
public class TuyaLatLonAddress {
    private final String address;

    public TuyaLatLonAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
