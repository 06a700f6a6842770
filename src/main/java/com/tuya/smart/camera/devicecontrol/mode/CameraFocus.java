package com.tuya.smart.camera.devicecontrol.mode;

/** Which way a camera's lens focuses: its data point value is its position here. */
public enum CameraFocus {
    NEAR, FAR;

    public String getDpValue() {
        return String.valueOf(ordinal());
    }
}
