package com.tuya.smart.ipc.panel.api.playback.bean;

/** The playback speed the camera took, or that it refused one. */
public class PlayVideoSpeed {
    public enum Speed {TY_SPEED_05TIMES, TY_SPEED_10TIMES, TY_SPEED_15TIMES, TY_SPEED_20TIMES}

    private final boolean success;
    private final Speed speed;

    public PlayVideoSpeed(boolean success, Speed speed) {
        this.success = success;
        this.speed = speed;
    }

    public boolean isSuccess() {
        return success;
    }

    public Speed getSpeed() {
        return speed;
    }
}
