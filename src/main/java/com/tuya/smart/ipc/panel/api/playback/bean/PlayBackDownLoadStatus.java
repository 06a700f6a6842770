package com.tuya.smart.ipc.panel.api.playback.bean;

/** A download of recordings to the phone: its step, how it went, and the progress or error code. */
public class PlayBackDownLoadStatus {
    public enum Status {START, PROCESS, END, CANCEL}

    private final Status status;
    private final boolean success;
    private final Object object;

    public PlayBackDownLoadStatus(Status status, boolean success, Object object) {
        this.status = status;
        this.success = success;
        this.object = object;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getObject() {
        return object;
    }
}
