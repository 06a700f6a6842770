/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): the camera core. It switches the
 * log it is given on or off and makes each camera's P2P session with the stand-in session; the statistics
 * hook has no native part to go to.
 */
package com.tuya.smart.camera.middleware.p2p;

import com.tuya.smart.android.camera.sdk.api.ICameraStatEvent;
import com.tuya.smart.android.camera.sdk.api.ILog;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;

public final class TuyaIPCCore implements ITuyaIPCCore, ITuyaIPCCore.Builder {
    /** The SDK provider whose sessions the core makes. */
    private static final int SDK_PROVIDER = 9;

    private ILog log;

    @Override
    public Builder getBuilderInstance() {
        return this;
    }

    @Override
    public Builder setStatEvent(ICameraStatEvent statEvent) {
        return this;
    }

    @Override
    public Builder setLog(ILog log) {
        this.log = log;
        return this;
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        if (log != null) {
            log.setLogEnabled(enabled);
        }
    }

    @Override
    public ITuyaSmartCameraP2P createCameraP2P(String devId) {
        return TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(SDK_PROVIDER);
    }
}
