package com.tuya.smart.map.bean;

/** A location fix: latitude and longitude in degrees. */
public class LocationInfo {
    private final double lat;
    private final double lng;

    public LocationInfo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
