/*
 * Holds one refused device's id, name and icon address, with the cloud's error code and message,
 * as public fields that are also read and written through plain getter and setter pairs.
 */
package com.tuya.smart.android.config.bean;

/** A device that a pairing token found but the cloud refused to activate, with the reason. */
public class ConfigErrorRespBean {
    public String id;
    public String name;
    public String iconUrl;
    /**
     * The code and the message come as text from the cloud; nothing here checks or maps them.
     */
    public String errorCode;
    public String errorMsg;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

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
}
