/*
 * A plain holder of two path strings, mapPath and routePath, each read and written through a bare
 * getter and setter; both stay null until set.
 */
package com.tuya.smart.android.sweeper.bean;

/**
 * Where a sweeper's map and route files are kept.
 */
public class SweeperPathBean {
    private String mapPath;
    private String routePath;

    public String getMapPath() {
        return mapPath;
    }

    public void setMapPath(String mapPath) {
        this.mapPath = mapPath;
    }

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }
}
