package com.tuya.smart.map.inter;

/** A camera position: its centre in degrees and its zoom. */
public class TuyaMapPosition {
    public double latitude;
    public double longitude;
    public float zoom;
}
