package com.tuya.smart.camera.newpanel.playback.utils;

/** The rotation (0, 90, 180, 270) a saved picture or video of the camera takes from the panel's turn. */
public final class RotateUtil {
    private RotateUtil() {
    }

    public static int getRotate(int rotateZ, String devId) {
        return ((rotateZ % 360) + 360) % 360 / 90 * 90;
    }
}
