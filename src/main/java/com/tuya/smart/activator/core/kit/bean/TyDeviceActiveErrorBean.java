package com.tuya.smart.activator.core.kit.bean;

import unnamed.ActivatorMode;

/** Why pairing failed: the cloud's or the search's error code and message, in the mode that ran, for which device and whether a retry may help. */
public class TyDeviceActiveErrorBean {
    private ActivatorMode mode;
    private String errCode;
    private String errMsg;
    /** The unique id of the device it failed for (its scan's uuid or mac), else null. */
    private String id;
    private boolean canRetry;

    public ActivatorMode getMode() {
        return mode;
    }

    public void setMode(ActivatorMode mode) {
        this.mode = mode;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getCanRetry() {
        return canRetry;
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }
}
