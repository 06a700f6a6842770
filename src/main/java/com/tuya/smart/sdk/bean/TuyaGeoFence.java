package com.tuya.smart.sdk.bean;

/** A geofence the cloud keeps: its id, its condition's expression ("enter" or "exit") and its place (JSON: center, radius). */
public class TuyaGeoFence {
    private String fenceId;
    private String expr;
    private String extraInfo;

    public String getFenceId() {
        return fenceId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
