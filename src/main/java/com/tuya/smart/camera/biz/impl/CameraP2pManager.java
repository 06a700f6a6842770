/*
 * Keeps one CameraP2pHolder per P2P connection, keyed by connection type and id, inside a lazily
 * created singleton. get creates the holder on the first request for a key and returns that
 * holder's camera object on later calls.
 */
package com.tuya.smart.camera.biz.impl;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.chaos.L;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :  一个p2p连接对应一个holder
 */
public class CameraP2pManager {
    private static final String TAG = "CameraP2pManager";
    private CameraP2pManager() {
    }

    private Map<String, CameraP2pHolder> cameraP2pHolderMap = new HashMap<>();

    public static CameraP2pManager getInstance() {
        return CameraP2pManagerHolder.instance;
    }

    static class CameraP2pManagerHolder {
        static CameraP2pManager instance = new CameraP2pManager();
    }

    /**
     * Builds the key as type, hyphen, id, so type 1 with id "abc" becomes "1-abc". The method is
     * synchronized so two first calls for the same key create only one holder.
     */
    public synchronized ICameraP2P get(int p2pType, String id) {
        String key = p2pType + "-" + id;
        if (!cameraP2pHolderMap.containsKey(key)) {
            cameraP2pHolderMap.put(key, new CameraP2pHolder(p2pType, id));
            L.d(TAG, "create CameraP2pHolder, key: " + key);
        }
        CameraP2pHolder cameraP2pHolder = cameraP2pHolderMap.get(key);
        return cameraP2pHolder != null ? cameraP2pHolder.getCameraP2P() : null;
    }

    public int getCameraSize() {
        return cameraP2pHolderMap.size();
    }
}
