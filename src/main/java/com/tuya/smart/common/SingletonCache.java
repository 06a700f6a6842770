/*
 * Process-wide, lazily created holder of a map from String keys to DpCallbackTarget entries.
 */
package com.tuya.smart.common;

import java.util.HashMap;

import unnamed.DpCallbackTarget;

public class SingletonCache {

    public static volatile SingletonCache instance;
    //保留一个缓存
    public HashMap<String, DpCallbackTarget> cache;

    public SingletonCache() {
        cache = new HashMap<>(10);
    }

    public static SingletonCache getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock once one
        // instance is published.
        if (instance == null) {
            synchronized (SingletonCache.class) {
                if (instance == null) {
                    instance = new SingletonCache();
                }
            }
        }
        return instance;
    }
}
