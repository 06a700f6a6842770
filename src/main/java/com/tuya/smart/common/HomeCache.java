/*
 * Process-wide holder of HomeBean objects keyed by Long, created lazily by double-checked locking;
 * the volatile field lets other threads see a fully built instance.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.concurrent.ConcurrentHashMap;

public class HomeCache {
    public volatile static HomeCache instance;

    /**
     * The concurrent map lets callers read and write without taking the singleton's lock.
     */
    public ConcurrentHashMap<Long, HomeBean> homeMap = new ConcurrentHashMap<>();

    public static HomeCache getInstance() {
        if (instance == null) {
            synchronized (HomeCache.class) {
                if (instance == null) {
                    instance = new HomeCache();
                }
            }
        }
        return instance;
    }

}
