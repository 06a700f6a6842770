/*
 * Carries one download state, built through one of three constructors, with an error text or a
 * progress count attached.
 */
package com.tuya.smart.ipc.panel.api.cloud.bean;

/**
 * Where a download of cloud video stands: started, its progress, finished, failed (with the error) or cancelled.
 */
public class CloudDownLoadStatus {
    public enum DownLoadStatus {
        DOWN_LOAD_START_SUCCESS, DOWN_LOAD_START_ERROR, DOWN_LOAD_PROGRESS, DOWN_LOAD_END_SUCCESS, DOWN_LOAD_END_ERROR,
        DOWN_LOAD_CANCEL
    }

    private final DownLoadStatus status;
    /**
     * Set only by the String constructor; it stays null otherwise.
     */
    private String error;
    /**
     * Set only by the int constructor. It stays 0 otherwise, so a zero progress reads the same as
     * none given.
     */
    private int progress;

    public CloudDownLoadStatus(DownLoadStatus status) {
        this.status = status;
    }

    public CloudDownLoadStatus(DownLoadStatus status, String error) {
        this(status);
        this.error = error;
    }

    public CloudDownLoadStatus(DownLoadStatus status, int progress) {
        this(status);
        this.progress = progress;
    }

    public DownLoadStatus getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public int getProgress() {
        return progress;
    }
}
