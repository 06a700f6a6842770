package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

/** The camera core: its log and statistics hooks, and a P2P session for a camera. */
public interface ITuyaIPCCore {
    Builder getBuilderInstance();

    void setLogEnabled(boolean enabled);

    ITuyaSmartCameraP2P createCameraP2P(String devId);

    interface Builder {
        Builder setStatEvent(ICameraStatEvent statEvent);

        Builder setLog(ILog log);
    }
}
