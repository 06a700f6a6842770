package com.tuya.smart.community.h5.host.bean;

/** The address of the community's web pages, and whether it was found. */
public class H5HostRefreshResult {
    private boolean success;
    private String h5Host;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    public String getH5Host() {
        return h5Host;
    }
}
