package com.tuya.smart.homepage.device.list.base;

/** The home page's pull-to-refresh host: whether a pull is under way. */
public interface IPullView {
    boolean isPulling();
}
