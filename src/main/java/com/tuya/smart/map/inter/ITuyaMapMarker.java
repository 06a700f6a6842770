package com.tuya.smart.map.inter;

/** A marker on the map: its id, the options it shows, and showing new ones. */
public interface ITuyaMapMarker {
    String getId();

    TuyaMarkerOptions getTuyaMapMarkerOptions();

    void update(TuyaMarkerOptions options);
}
