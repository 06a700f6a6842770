package com.tuya.smart.android.sweeper.bean;

/**
 * The storage path prefix under which a sweeper's map and route files lie.
 */
public class PathConfig {
    private String common;

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }
}
