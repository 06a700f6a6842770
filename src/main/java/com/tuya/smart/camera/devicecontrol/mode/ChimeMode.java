package com.tuya.smart.camera.devicecontrol.mode;

/** The doorbell's chime: the value its chime data point takes for each kind. */
public enum ChimeMode {
    NONE(""),
    MECHIANEL("0"),
    DIGITAL("1"),
    WITHOUT("2");

    private final String dpValue;

    ChimeMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
