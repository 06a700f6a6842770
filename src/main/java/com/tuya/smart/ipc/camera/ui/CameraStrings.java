package com.tuya.smart.ipc.camera.ui;

/** The strings that the doorbell panel's presenter reads under this module's name. */
public final class CameraStrings {
    public static final int pps_not_storage = R.string.pps_not_storage;
    public static final int pps_not_recording = R.string.pps_not_recording;

    private CameraStrings() {
    }
}
