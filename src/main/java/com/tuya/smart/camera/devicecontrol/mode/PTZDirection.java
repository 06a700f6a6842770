package com.tuya.smart.camera.devicecontrol.mode;

/**
 * A direction the camera's pan-tilt head turns in.
 */
public enum PTZDirection {
    UP, DOWN, LEFT, RIGHT, ROTATE, CALIBRATING;

    /** The value the camera's PTZ data point takes for this direction or state: its position here. */
    public String getDpValue() {
        return String.valueOf(ordinal());
    }
}
