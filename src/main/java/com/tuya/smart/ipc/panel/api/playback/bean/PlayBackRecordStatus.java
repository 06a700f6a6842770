package com.tuya.smart.ipc.panel.api.playback.bean;

/** Recording the playing video to the phone: started or stopped, how it went, the file (msg) or error code. */
public class PlayBackRecordStatus {
    private final boolean record;
    private final boolean success;
    private final String msg;
    private final int errCode;
    private final VideoPlayStatus.PlayStatus status;

    public PlayBackRecordStatus(boolean record, boolean success, String msg, int errCode, VideoPlayStatus.PlayStatus status) {
        this.record = record;
        this.success = success;
        this.msg = msg;
        this.errCode = errCode;
        this.status = status;
    }

    public boolean isRecord() {
        return record;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public VideoPlayStatus.PlayStatus getStatus() {
        return status;
    }
}
