/*
 * Keeps one location as two plain double fields; the no-argument constructor leaves both at 0.0
 * until set, and EmptyMapModel hands back such an unset object.
 */
package com.tuya.smart.map.bean;

/** A location fix: latitude and longitude in degrees. */
public class LocationInfo {
    private double lat;
    private double lng;

    public LocationInfo() {
    }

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

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
