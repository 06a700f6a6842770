package com.tuya.smart.android.sweeper.bean;

/**
 * A sweeper's cloud storage configuration, as the cloud answers it.
 */
public class CloudConfigBean {
    private PathConfig pathConfig;

    public PathConfig getPathConfig() {
        return pathConfig;
    }

    public void setPathConfig(PathConfig pathConfig) {
        this.pathConfig = pathConfig;
    }
}
