/*
 * Process-wide cache of RoomBean objects keyed by room id, using a ConcurrentHashMap so threads
 * can read and write it at once.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.concurrent.ConcurrentHashMap;

public class RoomCache {

    public ConcurrentHashMap<Long, RoomBean> rooms = new ConcurrentHashMap<>();

    /**
     * volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    public static volatile RoomCache instance;

    public static RoomCache getInstance() {
        if (instance == null) {
            synchronized (RoomCache.class) {
                if (instance == null) {
                    instance = new RoomCache();
                }
            }
        }
        return instance;
    }

    public RoomBean getRoom(Long roomId) {
        // Returns null for an unknown id; a null roomId throws NullPointerException from
        // ConcurrentHashMap.
        return rooms.get(roomId);
    }

}
