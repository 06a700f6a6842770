package com.tuya.sdk.sigmesh.bean;

/**
 * One data point of a mesh command: its id, value and type.
 */
public class DpCommandBean {
    public String dpId;
    public Object dpValue;
    public String dpType;

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public Object getDpValue() {
        return dpValue;
    }

    public void setDpValue(Object dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpType() {
        return dpType;
    }

    public void setDpType(String dpType) {
        this.dpType = dpType;
    }
}
