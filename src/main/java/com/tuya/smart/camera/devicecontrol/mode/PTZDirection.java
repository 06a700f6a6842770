package com.tuya.smart.camera.devicecontrol.mode;

/**
 * A direction the camera's pan-tilt head turns in.
 */
public enum PTZDirection {
    UP, DOWN, LEFT, RIGHT, ROTATE, CALIBRATING
}
