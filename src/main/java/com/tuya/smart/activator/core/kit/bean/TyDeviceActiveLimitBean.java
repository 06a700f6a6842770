package com.tuya.smart.activator.core.kit.bean;

import unnamed.ActivatorMode;

/** A device the cloud would not let this account activate (the scan tip's pairings ignore it). */
public class TyDeviceActiveLimitBean {
    /** The way of pairing that met the limit. */
    private ActivatorMode mode;

    public ActivatorMode getMode() {
        return mode;
    }

    public void setMode(ActivatorMode mode) {
        this.mode = mode;
    }

    /** The cloud's refusal (its code and text) and the device it names: its id, name, icon and the uuid it was found by. */
    private String errorCode;
    private String errorMsg;
    private String iconUrl;
    private String id;
    private String name;
    private String uuid;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
