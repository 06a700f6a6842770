package com.tuya.smart.camera.middleware.cloud.bean;

/**
 * A web host of the cloud by its key ("ipc": the cloud storage pages).
 */
public class CloudUrlBean {
    private String key;
    private String appDomain;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }
}
