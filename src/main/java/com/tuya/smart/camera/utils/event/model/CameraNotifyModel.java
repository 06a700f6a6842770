/*
 * Carries one camera event from sender to listener. The constructor fixes the device, action,
 * sub-action, status and hash code. The payload and the error pair are set afterwards, so a
 * listener sees null for either when the sender set none.
 */
package com.tuya.smart.camera.utils.event.model;

/**
 * A camera event on the event bus: what was done to which camera, whether it worked, and which model asked.
 */
public class CameraNotifyModel {
    public enum ACTION {CONNECT, PREVIEW, CLOUD_VIDEO, SESSION, FRAME_DATA, WIFI_SIGNAL, SLEEP, FIRMWARE_UPGRADE, ALERT_SIREN, CHIME_SIGNAL, ON_VIF, ON_VIF_CHANGE_PWD, MOTION_MONITOR,
        RECORD_OPERATION, TALK_OPERATION, SNAP_OPERATION}

    public enum SUB_ACTION {START, VIDEO_INFO, REQUEST_STATUS, MOTION_SWITCH, MOTION_SCREEN_SETTING, STOP}

    private String devId;
    private ACTION action;
    private SUB_ACTION subAction;
    /** 1: it worked; 2: it failed. */
    private int status;
    /**
     * Stays null unless setObj is called. CameraEventSender puts a String here, but the field
     * accepts any object, so a listener must check its type.
     */
    private Object obj;
    private String errorCode;
    private String errorMsg;
    /**
     * Only a tag passed in by the sender; it is not this object's Object.hashCode, which the class
     * does not override.
     */
    private int hashCode;

    public CameraNotifyModel(String devId, ACTION action, SUB_ACTION subAction, int status, int hashCode) {
        this.devId = devId;
        this.action = action;
        this.subAction = subAction;
        this.status = status;
        this.hashCode = hashCode;
    }

    public String getDevId() {
        return devId;
    }

    public ACTION getAction() {
        return action;
    }

    public SUB_ACTION getSubAction() {
        return subAction;
    }

    public int getStatus() {
        return status;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Both parts are set together; events built as successes keep both null.
     */
    public void setError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getHashCode() {
        return hashCode;
    }
}
