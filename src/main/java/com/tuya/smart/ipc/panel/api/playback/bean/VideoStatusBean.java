package com.tuya.smart.ipc.panel.api.playback.bean;

/** The play state after a tap on the video. */
public class VideoStatusBean {
    private final VideoPlayStatus.PlayStatus status;

    public VideoStatusBean(VideoPlayStatus.PlayStatus status) {
        this.status = status;
    }

    public VideoPlayStatus.PlayStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return String.valueOf(status);
    }
}
