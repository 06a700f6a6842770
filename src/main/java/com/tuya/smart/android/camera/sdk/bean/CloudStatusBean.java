package com.tuya.smart.android.camera.sdk.bean;

/**
 * A camera's cloud storage service: its state (10010 and 10011 have recordings to show, any other has none) and the
 * key its recordings are encrypted with.
 */
public class CloudStatusBean {
    private int status;
    private String key;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
