/*
 * Wraps one PlayStatus value, fixed at construction, so a play state can travel as an object. The
 * enum covers stream loading, empty results, preview, playing, pausing, ending and stopping
 * outcomes.
 */
package com.tuya.smart.ipc.panel.api.cloud.bean;

/**
 * Where the cloud video's playing stands, as the panel is told.
 */
public class CloudVideoPlayStatus {
    public enum PlayStatus {
        NONE, LOADING_STREAM, LOAD_STREAM_FAIL, RECORD_EMPTY, EVENT_EMPTY, PREVIEW_PLAY, PREVIEW_PLAY_ERROR, PLAYING,
        PLAY_PAUSE, PLAY_RESUME, PLAY_END, PLAY_ERROR, PLAY_TIME_OVERFLOW, STOP_PLAY_SUCCESS, STOP_PLAY_ERROR
    }

    private final PlayStatus status;

    public CloudVideoPlayStatus(PlayStatus status) {
        this.status = status;
    }

    public PlayStatus getStatus() {
        return status;
    }
}
