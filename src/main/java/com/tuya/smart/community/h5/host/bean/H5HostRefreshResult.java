package com.tuya.smart.community.h5.host.bean;

/** The address of the community's web pages. */
public class H5HostRefreshResult {
    private final String h5Host;

    public H5HostRefreshResult(String h5Host) {
        this.h5Host = h5Host;
    }

    public String getH5Host() {
        return h5Host;
    }
}
