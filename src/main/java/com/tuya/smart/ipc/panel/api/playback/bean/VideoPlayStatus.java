package com.tuya.smart.ipc.panel.api.playback.bean;

/** A step of playback the presenter tells the screen of, with whether it went well and what it carries. */
public class VideoPlayStatus {
    public enum PlayStatus {
        INITIAL, CREATE, CONNECT, PLAY, PAUSE, STOP, OVER, SEARCH, OPEN, RENDERER_READY, RENDERER_OVER, NO_NAS,
        SDCARD_WRITERERROR, SDCARD_UNUSUAL
    }

    private final PlayStatus status;
    private final boolean success;
    private final Object object;
    private final boolean recording;

    public VideoPlayStatus(PlayStatus status, boolean success, Object object, boolean recording) {
        this.status = status;
        this.success = success;
        this.object = object;
        this.recording = recording;
    }

    public PlayStatus getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getObject() {
        return object;
    }

    public boolean isRecording() {
        return recording;
    }
}
