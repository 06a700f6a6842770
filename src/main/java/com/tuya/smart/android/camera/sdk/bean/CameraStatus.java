package com.tuya.smart.android.camera.sdk.bean;

/**
 * A camera session's state: connected, and showing its live picture.
 */
public class CameraStatus {
    private final boolean connect;
    private final boolean preview;

    public CameraStatus(boolean connect, boolean preview) {
        this.connect = connect;
        this.preview = preview;
    }

    public boolean getConnect() {
        return connect;
    }

    public boolean getPreview() {
        return preview;
    }
}
