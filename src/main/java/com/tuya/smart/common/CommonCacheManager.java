/*
 * Holds one process-wide cache manager, created lazily under double-checked locking; the volatile
 * field makes the finished instance visible to other threads. Its concurrent map of notify
 * callbacks, keyed by mac, routes incoming device notifications in onNotifyParse.
 */
package com.tuya.smart.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonCacheManager {
    public static volatile CommonCacheManager instance;
    public volatile Map<String, BleTransferThread> typedCaches = new HashMap();
    public volatile Map<String, NotifyCallback> concurrentCaches = new ConcurrentHashMap();

    public static CommonCacheManager getInstance() {
        if (instance == null) {
            synchronized (CommonCacheManager.class) {
                if (instance == null) {
                    instance = new CommonCacheManager();
                }
            }
            // Only the thread that finds the field null takes the lock, and the inner check stops
            // a second thread that waited on it from building another instance.
            return instance;
        }
        return instance;
    }

    /** A notification from a device goes to the notify callback kept for its mac. */
    public void onNotifyParse(String mac, java.util.UUID serviceUuid, java.util.UUID characterUuid, byte[] data) {
        // A mac with no registered callback gets no handling, so its notification is dropped.
        NotifyCallback callback = concurrentCaches.get(mac);
        if (callback != null) {
            callback.onDataReceived(serviceUuid, characterUuid, data);
        }
    }
}
