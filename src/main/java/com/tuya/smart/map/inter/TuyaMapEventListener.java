package com.tuya.smart.map.inter;

/** The options a map starts with: its zoom (street level is 16). */
public class TuyaMapEventListener {
    private float zoom;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }
}
