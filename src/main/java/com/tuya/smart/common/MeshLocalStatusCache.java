/*
 * Keeps one shared instance holding three string-keyed maps: flags keyed by a key joined to a mesh
 * id, sessions keyed by mesh id, and sig mesh beans keyed by device id. setFlag stores false under
 * the joined key, and removeByPrefix clears every flag whose key starts with a given prefix, for
 * example all meshes of one key.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MeshLocalStatusCache {

    public static final MeshLocalStatusCache instance;

    public HashMap<String, Boolean> flags;

    static {
        instance = new MeshLocalStatusCache();
    }

    public HashMap<String, MeshSession> sessions = new HashMap<>(15);
    public HashMap<String, TuyaSigMeshBean> sigMeshBeans = new HashMap<>(15);

    {
        flags = new HashMap<>(15);
    }

    public MeshLocalStatusCache() {
    }

    public void setFlag(String key, String meshId) {
        flags.put(key + meshId, false);
    }

    public void removeByPrefix(String prefix) {
        // Matching keys are collected first and removed after the loop, because removing through
        // the map while iterating its entry set would throw ConcurrentModificationException.
        ArrayList<String> removeKey = new ArrayList<>();
        Iterator<Map.Entry<String, Boolean>> iterator = flags.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> next = iterator.next();
            if (next.getKey().startsWith(prefix)) {
                removeKey.add(next.getKey());
            }
        }
        for (String key: removeKey) {
            flags.remove(key);
        }
    }

    public TuyaSigMeshBean getSigMeshBean(String devId) {
        return sigMeshBeans.get(devId);
    }

    public MeshSession getSession(String meshId) {
        return sessions.get(meshId);
    }

    public static MeshLocalStatusCache getInstance() {
        return instance;
    }
}
