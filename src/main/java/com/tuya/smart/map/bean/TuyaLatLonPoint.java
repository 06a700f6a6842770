package com.tuya.smart.map.bean;

/** A point on the map: latitude and longitude in degrees. */
public class TuyaLatLonPoint {
    public final double latitude;
    public final double longitude;

    public TuyaLatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
