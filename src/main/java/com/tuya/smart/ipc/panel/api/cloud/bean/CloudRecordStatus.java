package com.tuya.smart.ipc.panel.api.cloud.bean;

/**
 * Where recording the cloud video to the phone stands.
 */
public class CloudRecordStatus {
    public enum RecordStatus {
        PREVIEW_RECORD, PREVIEW_ERROR, RECORD_END_SUCCESS, RECORD_END_ERROR, RECORD_INTERCEPT
    }

    private final RecordStatus status;

    public CloudRecordStatus(RecordStatus status) {
        this.status = status;
    }

    public RecordStatus getStatus() {
        return status;
    }
}
