/*
 * Answers mesh sub-device status queries from two caches: cloud status from MeshSubDevStatusCache
 * and local status from MeshLocalStatusCache flags, with Holder giving one shared instance.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.IMeshStatusListener;

public class MeshStatusListenerImpl implements IMeshStatusListener {

    @Override
    public boolean getMeshDeviceCloudStatus(String subDeviceUUID, String gwDeviceId) {
        return MeshSubDevStatusCache.SingletonHolder.INSTANCE.isCloudOnline(subDeviceUUID,gwDeviceId);
    }

    @Override
    public boolean getMeshDeviceLocalStatus(String subDeviceUUID, String gwDeviceId) {
        MeshLocalStatusCache cache = MeshLocalStatusCache.instance;
        // The key is the plain concatenation of sub-device UUID and gateway id; a missing entry
        // reads as false.
        String key = subDeviceUUID + gwDeviceId;
        Boolean status = cache.flags.get(key);
        return status == null ? false : status.booleanValue();
    }

    public static class Holder{
        public static final MeshStatusListenerImpl INSTANCE = new MeshStatusListenerImpl();
    }
}
